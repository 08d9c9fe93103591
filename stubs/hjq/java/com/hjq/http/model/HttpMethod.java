// Stand-in for the EasyHttp library (request methods), written from how this app calls it.
package com.hjq.http.model;

public enum HttpMethod {
    GET
}
