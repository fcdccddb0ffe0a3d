/*
 * Binds a response body to the target type with Gson after reading a general status code from the
 * same text. For codes other than 0 or 200, each empty array held as an object member anywhere in
 * the tree becomes JSON null before binding.
 */
package com.dorberio.netlib.json;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T>
{
	private final Gson gson;
	private final Type type;

	GsonResponseBodyConverter(Gson gson, Type type)
	{
		this.gson = gson;
		this.type = type;
	}

	@Override
	public T convert(ResponseBody value) throws IOException
	{
		Log.d("RetrofitLog", "*************************************** in");

		T ret;
		// The body is read once into a string because the text is parsed more than once below.
		String s = value.string();

		try {
			QnGeneralRet qgr = gson.fromJson(s, QnGeneralRet.class);
			if (qgr.getCode() == 0 || qgr.getCode() == 200) {
				ret = gson.fromJson(s, type);
			}
			else {
				// for other codes, empty arrays are parsed as null
				JsonElement tree = gson.fromJson(s, JsonElement.class);
				emptyArraysToNull(tree);
				ret = gson.fromJson(tree, type);
			}
		}
		finally {
			// Closes the body whether parsing succeeded or threw.
			value.close();
			Log.d("RetrofitLog", "***************************************out");
		}
		return ret;
	}

	private static void emptyArraysToNull(JsonElement e)
	{
		if (e == null) {
			return;
		}
		if (e.isJsonObject()) {
			for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
				JsonElement v = entry.getValue();
				// Only object members are nulled: in {"a":[],"b":[[]]}, "a" becomes null but the
				// inner [] of "b" stays, because array elements are only recursed into.
				if (v.isJsonArray() && v.getAsJsonArray().size() == 0) {
					entry.setValue(JsonNull.INSTANCE);
				}
				else {
					emptyArraysToNull(v);
				}
			}
		}
		else if (e.isJsonArray()) {
			for (JsonElement v : e.getAsJsonArray()) {
				emptyArraysToNull(v);
			}
		}
	}
}
