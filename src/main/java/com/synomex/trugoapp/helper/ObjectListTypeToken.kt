/*
 * Gson type token for reading JSON into an untyped ArrayList.
 */
package com.synomex.trugoapp.helper

import com.google.gson.reflect.TypeToken

class ObjectListTypeToken : TypeToken<ArrayList<Any>>() {
}
