/*
 * STAND-IN for the Facebook SDK (sign-in is not rebuilt here): only the members the app calls,
 * backed by the stand-in sign-in screen FacebookActivity. See README.md, "Stand-ins".
 */
package com.facebook;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands an activity result to the callback registered for its request code.
 */
public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new Impl();
        }
    }

    class Impl implements CallbackManager {

        public interface ResultCallback {
            void onActivityResult(int resultCode, Intent data);
        }

        private final Map<Integer, ResultCallback> callbacks = new HashMap<>();

        public void registerCallback(int requestCode, ResultCallback callback) {
            callbacks.put(requestCode, callback);
        }

        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            ResultCallback callback = callbacks.get(requestCode);
            if (callback == null) {
                return false;
            }
            callback.onActivityResult(resultCode, data);
            return true;
        }
    }
}
