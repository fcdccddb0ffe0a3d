/*
 * Schedules and cancels a repeating alarm that starts a service. Start and stop must get the same
 * service class and action, because cancel removes only the alarm whose PendingIntent matches that
 * intent and request code 0.
 */
package com.dorberio.library.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

/**
 * Service定时唤醒，启动Service的一个工具类
 */
public class PollingUtils {


	/**
	 * 开启轮询服务
	 * @param context 上下文
	 * @param seconds 间隔时间（秒）
	 */
	public static void startPollingService(Context context, int seconds,Class<?> targetClass,String action) {
		//获取AlarmManager系统服务
		AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		
		//包装需要执行Service的Intent
		Intent intent = new Intent(context, targetClass);
		// The action takes part in intent matching, so different actions on one service class give
		// separate alarms.
		intent.setAction(action);
		// Calling start again with the same class and action yields this same PendingIntent, so
		// the new interval replaces the old alarm rather than adding a second one.
		PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent,PendingIntent.FLAG_UPDATE_CURRENT);

		//触发服务的起始时间（开机后经过的毫秒数），即立即开始
		long triggerAtTime = SystemClock.elapsedRealtime();
		
		//使用AlarmManger的setRepeating方法设置定期执行的时间间隔（seconds秒）和需要执行的Service
		manager.setRepeating(AlarmManager.ELAPSED_REALTIME, triggerAtTime, seconds * 1000, pendingIntent);

	}

	/**
	 * 停止轮询服务
	 * @param context 上下文
	 */
	public static void stopPollingService(Context context,Class<?> targetClass,String action) {
		AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		
		//包装需要执行Service的Intent
		Intent intent = new Intent(context, targetClass);
		intent.setAction(action);
		PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent,PendingIntent.FLAG_UPDATE_CURRENT);
		
		//取消正在执行的服务
		manager.cancel(pendingIntent);
		
	}

	
	
}
