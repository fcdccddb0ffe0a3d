package com.dorberio.netlib.json;

import android.util.Log;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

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
		// Read once into a string, since it is parsed twice: first for the code, then as the
		// target type.
		String s = value.string();

		try {
			QnGeneralRet qgr = gson.fromJson(s, QnGeneralRet.class);
			// Only codes 0 and 200 parse the text unchanged.
			if (qgr.getCode() == 0 || qgr.getCode() == 200) {
				ret = gson.fromJson(s, type);
			}
			else {
				// for other codes, empty arrays are parsed as null
				ret = gson.fromJson(s.replace(":[]", ":null"), type);
			}
		}
		finally {
			value.close();
			Log.d("RetrofitLog", "***************************************out");
		}
		return ret;
	}
}
