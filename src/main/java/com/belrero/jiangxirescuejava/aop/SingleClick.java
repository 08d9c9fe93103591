/*
 * Runtime-kept method annotation holding one long interval; uses that omit the value get the
 * default, so @SingleClick alone is valid.
 */
package com.belrero.jiangxirescuejava.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})//作用于方法之上
@Retention(RetentionPolicy.RUNTIME)//在运行时进行切面

public @interface SingleClick {
    /**
     * 防快速点击的间隔时间 默认1000毫秒
     */
    long value() default 1000;
}
