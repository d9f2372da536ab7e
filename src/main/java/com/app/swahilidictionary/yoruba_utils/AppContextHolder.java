/*
 * Takes a Context in its constructor but neither stores nor uses it.
 */
package com.app.swahilidictionary.yoruba_utils;

import android.content.Context;

public final class AppContextHolder {

    public AppContextHolder(Context context) {
    }

}
