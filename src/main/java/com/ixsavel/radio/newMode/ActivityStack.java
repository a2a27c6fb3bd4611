/*
 * Keeps one shared list of live Activity objects in push order, so any screen can reach the
 * topmost one or close the others. pushActivity creates the Vector on first use and appends to it,
 * and currentActivity reads its last element. finishActivity and finishOthers call finish() on
 * their targets unless they are already finishing, then drop them from the list. Callers reach it
 * through getInstance, which builds the single instance on its first call.
 */
package com.ixsavel.radio.newMode;

import android.app.Activity;

import java.util.Iterator;
import java.util.Vector;

/**
 * 维护Activity栈
 *
 */
public class ActivityStack {

    /**
     * Created by the first pushActivity call and null until then; currentActivity and finishOthers
     * both check for that.
     */
    private Vector<Activity> activities;  
      
    // 单例模式  
    private static ActivityStack instance = null;  
    
    private ActivityStack() {
        
    }  
    
    // 单实例  
    public static ActivityStack getInstance() {  
        if (instance == null) {  
            instance = new ActivityStack();  
        }  
        return instance;  
    }  
      
    // 销毁栈中Activity  
    public void finishActivity(Activity aty) {  
        if (aty != null) {
            if(!aty.isFinishing()) {
            	aty.finish();
            }
            // The activity is removed from the list even when it was already finishing, so it is
            // no longer reported as current.
            activities.remove(aty);  
        }       
    }  
    
    // 销毁除指定类型外的所有Activity  
    public void finishOthers(Class<?>... clazz) {
        if (activities != null) {
        	Iterator<Activity> iterator = activities.iterator();
            while(iterator.hasNext()) {
            	Activity activity = iterator.next();
            	boolean skip = false;
            	// A class must match exactly to be kept, so a subclass of a listed class is still
            	// finished. With no classes passed, every activity is finished and removed.
            	if (clazz != null && clazz.length > 0) {
            		for (Class<?> c : clazz) {
            			if (c.equals(activity.getClass())) {
            				skip = true;
            				break;
            			}
            		}
            	}
            	if (skip) {
            		continue;
            	}
            	if (!activity.isFinishing()) {
                	activity.finish();
            	}
            	// Removing through the iterator rather than the Vector avoids a
            	// ConcurrentModificationException inside the loop.
            	iterator.remove();
            }
        }  
    }  
    
    // 压入栈
    public void pushActivity(Activity aty) {  
        if (activities == null) {  
            activities = new Vector<Activity>();  
        }  
        activities.add(aty);  
    }  
      
    // 获取当前最顶端的acitity  
    public Activity currentActivity() {
        Activity aty = null;  
        // The last pushed entry is the top; the result is null when nothing has been pushed.
        if (activities != null && activities.size() > 0)  
            aty = activities.get(activities.size() - 1);  
        return aty;  
    }  
}
