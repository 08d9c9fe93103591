/*
 * Runtime-kept method annotation carrying permission strings; value has no default, so each use
 * must supply the array.
 */
package com.belrero.jiangxirescuejava.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)//作用于方法之上
@Retention(RetentionPolicy.RUNTIME)//在运行时进行切面
public @interface Permissions {
    /**
     * 权限数组
     */
    String[] value();

}
