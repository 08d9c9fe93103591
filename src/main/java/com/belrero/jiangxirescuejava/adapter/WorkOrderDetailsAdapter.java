/*
 * Declares a class with no fields or methods, so it has no behavior.
 */
package com.belrero.jiangxirescuejava.adapter;

public class WorkOrderDetailsAdapter {

}
