/*
 * Keeps a per-file access timestamp and a one-time flag in a Preferences DataStore, blocking the
 * calling thread on every read and write with runBlocking. Timestamps live as one JSON object
 * under "file_access" that maps filename to epoch seconds; putAccessTime and deleteKey load the
 * whole map through getAccessTimeMap, change it, and write the full JSON back. The boolean
 * "delete_old_file" is set by oldVideoFileDel and read by isOldFileDel, which defaults to false.
 */
package com.dorberio.netlib

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The preferencesDataStore delegate gives one DataStore per process for the name
 * "file_access_time", and getDataStore hands that same instance to every method below.
 */
private val Context.fileAccessDataStore: DataStore<Preferences> by preferencesDataStore(name = "file_access_time")

fun Context.getDataStore(): DataStore<Preferences> = fileAccessDataStore

object FileAccessTimeUtil {


    fun oldVideoFileDel(context: Context){
        runBlocking {
            val dataStore = context.getDataStore()

            dataStore.edit { settings ->
                settings[booleanPreferencesKey("delete_old_file")] = true
            }

        }
    }
    fun isOldFileDel(context: Context): Boolean {
        var isDel = false
        runBlocking {
            val dataStore = context.getDataStore()
            // The predicate always returns true, so first takes only the current snapshot and
            // stops collecting instead of waiting for later emissions.
            dataStore.data.first { preferences ->
                isDel = preferences[booleanPreferencesKey("delete_old_file")] ?: false
                true
            }
        }
        return isDel
    }
    @Throws(InterruptedException::class)
    fun putAccessTime(context: Context, filename: String) {

        // Stored values are whole seconds, so 12345678 ms becomes 12345.
        val currentTimeMillis = System.currentTimeMillis() / 1000
        val accessTimeMap: HashMap<String, Long> = getAccessTimeMap(context)
        accessTimeMap[filename] = currentTimeMillis
        val json = Gson().toJson(accessTimeMap)

        runBlocking {

            val dataStore = context.getDataStore()

            dataStore.edit { settings ->
                settings[stringPreferencesKey("file_access")] = json
            }
        }
    }

    fun getLastAccessTime(context: Context, filename: String): Long {
        // Returns 0 for a filename that was never recorded or has been removed.
        return getAccessTimeMap(context)[filename] ?: 0L
    }

    fun deleteKey(context: Context, filename: String) {
        val m = getAccessTimeMap(context)
        // When the name is absent, nothing is written back to the store.
        if (m.containsKey(filename)) {
            m.remove(filename)
            // Persist the map without the removed entry
            val json = Gson().toJson(m)
            runBlocking {
                context.getDataStore().edit { settings ->
                    settings[stringPreferencesKey("file_access")] = json
                }
            }
        }
    }

    private fun getAccessTimeMap(context: Context): HashMap<String, Long> {
        val accessTimeMap = hashMapOf<String, Long>()
        runBlocking {
            val dataStore = context.getDataStore()
            dataStore.data.first { preferences ->
                val accessTime = preferences[stringPreferencesKey("file_access")] ?: ""
                // A missing or blank entry leaves the map empty; malformed JSON would make the
                // JSONObject constructor throw.
                if (!accessTime.isBlank()) {
                    val jsonObject = JSONObject(accessTime)
                    jsonObject.keys().forEach { key ->
                        accessTimeMap[key] = jsonObject.getLong(key)
                    }
                }
                true
            }
        }
        return accessTimeMap
    }
}
