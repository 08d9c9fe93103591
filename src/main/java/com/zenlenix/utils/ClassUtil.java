package com.zenlenix.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Builds the model and presenter of a screen from the type arguments of its generic superclass.
 */
public class ClassUtil {

    /**
     * Creates an instance of the i-th type argument of o's generic superclass, e.g. for
     * {@code A extends BaseActivity<LoginModel, LoginPresenter>} index 1 gives a new LoginPresenter.
     * Returns null, without throwing, when the class is raw, the argument is not a concrete class,
     * or the instance cannot be made.
     */
    public static Object getT(Object o, int i) {
        try {
            Class<?> clz = o.getClass();
            while (clz != null && clz != Object.class) {
                Type type = clz.getGenericSuperclass();
                if (type instanceof ParameterizedType) {
                    Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                    if (i < 0 || i >= args.length) {
                        return null;
                    }
                    Type arg = args[i];
                    if (arg instanceof ParameterizedType) {
                        arg = ((ParameterizedType) arg).getRawType();
                    }
                    if (arg instanceof Class) {
                        return ((Class<?>) arg).getDeclaredConstructor().newInstance();
                    }
                    return null;
                }
                clz = clz.getSuperclass();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
