/*
 * Adds a Gson fromJson that takes its target type, generics included, from T.
 */
@file:JvmName("QueryListActivityKt")

package com.ixnedex.vipulselfcare.activities.query

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

inline fun <reified T> Gson.fromJson(json: String): T =
    fromJson<T>(json, object: TypeToken<T>() {}.type)
