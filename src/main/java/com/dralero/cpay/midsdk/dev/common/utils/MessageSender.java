/*
 * Static helpers that post an android.os.Message to a caller's Handler, with what set to the
 * action code and any data in a Bundle. The overloads differ only in payload: an error code plus
 * text under the two KEY_ERROR constants, one Serializable or one int under a caller-chosen key,
 * or nothing. Each payload has an immediate and a delayed variant, and a null Handler drops the
 * message silently.
 */
package com.dralero.cpay.midsdk.dev.common.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.Serializable;

public class MessageSender {

    /**
     * Receivers read the error-overload payload with these two keys, so renaming them breaks every
     * handler that unpacks error messages.
     */
    public static final String KEY_ERROR_CODE = "KEY_ERROR_CODE";
    public static final String KEY_ERROR_INFO = "KEY_ERROR_INFO";

    /**
     * Keys meant for the key/value overloads; nothing in this class ties a key to a particular
     * action or value type.
     */
    public static final String KEY_SCAN_RESULT = "KEY_SCAN_RESULT";

    public static final String KEY_CARD_INFO = "KEY_CARD_INFO";

    public static final String KEY_PIN_BLOCK = "KEY_PIN_BLOCK";

    public static final String KEY_PIN_LENGTH = "KEY_PIN_LENGTH";

    public static final String KEY_PACKAGE_NAME = "KEY_PACKAGE_NAME";
    public static final String KEY_SERIAL_PORT_DATA = "KEY_SERIAL_PORT_DATA";


    // 发送异步消息
    public static void sendMessage(Handler handler, int action, int errorCode, String errorInfo){
        if (handler == null){
            // 传入的handler不合法
            return;
        }
        // A new Message per call, since a Message passed to sendMessage belongs to the queue until
        // it is delivered and must not be reused.
        Message message = new Message();
        message.what = action;
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_ERROR_CODE, errorCode);
        bundle.putString(KEY_ERROR_INFO, errorInfo);

        message.setData(bundle);
        handler.sendMessage(message);
    }

    public static void sendMessageDelayed(Handler handler, int action, int errorCode, String errorInfo, int timeMillis){
        if (handler == null){
            // 传入的handler不合法
            return;
        }
        Message message = new Message();
        message.what = action;
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_ERROR_CODE, errorCode);
        bundle.putString(KEY_ERROR_INFO, errorInfo);

        message.setData(bundle);
        // The delay is in milliseconds from now; the int is widened to the long the Handler
        // expects.
        handler.sendMessageDelayed(message, timeMillis);
    }

    public static void sendMessage(Handler handler, int action){
        if (handler == null){
            // 传入的handler不合法
            return;
        }
        Message message = new Message();
        message.what = action;
        // No Bundle is attached, so the receiver sees only what; getData on such a message returns
        // an empty Bundle.
        handler.sendMessage(message);
    }

    public static void sendMessageDelayed(Handler handler, int action , int timeMillis){
        if (handler == null){
            // 传入的handler不合法
            return;
        }
        Message message = new Message();
        message.what = action;
        handler.sendMessageDelayed(message, timeMillis);
    }

    public static void sendMessage(Handler handler, int action, String key, Serializable value){
        if (handler == null){
            // 传入的handler不合法
            return;
        }
        Message message = new Message();
        message.what = action;
        Bundle bundle = new Bundle();
        // Only one entry is stored, under the caller's key; receivers must read it with
        // getSerializable and cast it back.
        bundle.putSerializable(key, value);
        message.setData(bundle);
        handler.sendMessage(message);
    }

    public static void sendMessageDelayed(Handler handler, int action, String key, Serializable value, int timeMillis){
        if (handler == null){
            // 传入的handler不合法
            return;
        }
        Message message = new Message();
        message.what = action;
        Bundle bundle = new Bundle();
        bundle.putSerializable(key, value);
        message.setData(bundle);
        handler.sendMessageDelayed(message, timeMillis);
    }

    public static void sendMessage(Handler handler, int action, String key, int value){
        if (handler == null){
            // 传入的handler不合法
            return;
        }
        Message message = new Message();
        message.what = action;
        Bundle bundle = new Bundle();
        // Stored with putInt, so the receiver reads it with getInt, which returns 0 if the key
        // does not match.
        bundle.putInt(key, value);
        message.setData(bundle);
        handler.sendMessage(message);
    }

    public static void sendMessageDelayed(Handler handler, int action, String key, int value, int timeMillis){
        if (handler == null){
            // 传入的handler不合法
            return;
        }
        Message message = new Message();
        message.what = action;
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        message.setData(bundle);
        handler.sendMessageDelayed(message, timeMillis);
    }
}
