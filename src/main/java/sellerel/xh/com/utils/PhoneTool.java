/*
 * Reads device identifiers: the model, the IMEI through TelephonyManager, and the IMSI. For the
 * IMSI it also calls the hidden per-SIM subscriber-info services by reflection, to cover dual-SIM
 * devices. getCardIMSI combines isDualMode, getSubscriberId and TelephonyManager with fallbacks.
 * Any reflection failure becomes null rather than an exception.
 */
package sellerel.xh.com.utils;

import android.content.Context;
import android.os.Build;
import android.os.IBinder;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.lang.reflect.Method;

public class PhoneTool {

	public static String getModel() {
		return Build.MODEL;
	}

	/**
	 * Returns null when no TelephonyManager is available. getDeviceId itself can throw if the
	 * phone-state permission is missing, and that is not caught here.
	 */
	public static String getImei(Context context) {
		String imei = null;
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		if (tm != null) {
			imei = tm.getDeviceId();
		}
		return imei;
	}
	/**
	 * Returns null for a null context. Any exception is swallowed, and whatever IMSI held at that
	 * point is returned.
	 */
	public static String getCardIMSI(Context context){
		  
	 		 String IMSI=null; 
	 		 if(context == null){
	 			return IMSI;
	 		 }
	 		try{
	 			 // isDualMode already queries both services, so on the dual path each card is
	 			 // looked up twice.
	 			 boolean isDualMode = isDualMode();
	 			 if(isDualMode){
	 				 	String imsi0 = getSubscriberId(0);
	 				 	String imsi1 = getSubscriberId(1);
	 				 	// Card 0 is preferred unless it is empty. For example, if imsi0 is "" and
	 				 	// imsi1 is null, the result is null and the code falls back to
	 				 	// TelephonyManager.
	 				 	IMSI = TextUtils.isEmpty(imsi0) ?imsi1 :imsi0;
	 	 			 	if(IMSI==null){
		 	 				TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE); 
		 	 				IMSI = tm.getSubscriberId();
		 	 			}
	 			 }else{
		 			 	// In single mode the order is TelephonyManager first, then card 0, then
		 			 	// card 1 if card 0 gives null or an empty string.
		 			 	TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE); 
		 			    IMSI = tm.getSubscriberId();
		 			   if(IMSI==null){
		 				   IMSI=getSubscriberId(0);
		 				  if(IMSI ==null || IMSI.length()==0){
		 					 IMSI=getSubscriberId(1);
		 				  }
		 			   }
	 				 }
	 			 
	 			}catch(Exception e){
	 			}
	 		  return IMSI;  
	}	
	 	/**
	 	 * Index 1 maps to "iphonesubinfo2" and any other index maps to "iphonesubinfo". Any
	 	 * reflection failure gives null.
	 	 */
	 	public static String getSubscriberId(int cardIndex){ 
	 	 	
	 	 	String serviceName = ((cardIndex==1)?"iphonesubinfo2":"iphonesubinfo"); 
	 	 
	 	 	try { 
		        Class<?> c = Class.forName("android.os.ServiceManager");
		        Method method = c.getDeclaredMethod("getService", String.class);
		        method.setAccessible(true);
		        Object binder = method.invoke(null, serviceName);
	 
		        // some dual-SIM devices register the second card as "iphonesubinfo1"
		        if (binder == null && (cardIndex==1)) {
		            binder = method.invoke(null, "iphonesubinfo1");
		        }
		       
		        if (binder == null) {
		            return null;
		        }
		 
		        // The raw binder is wrapped through IPhoneSubInfo.Stub.asInterface, and
		        // getSubscriberId is then called on it by reflection.
		        c = Class.forName("com.android.internal.telephony.IPhoneSubInfo$Stub");
		        Method asInterface = c.getDeclaredMethod("asInterface", IBinder.class);
		        asInterface.setAccessible(true);
		        Object obj = asInterface.invoke(null, binder);
		        method = obj.getClass().getMethod("getSubscriberId");
		        return  (String)method.invoke(obj);
	 	 	}catch (Exception e) { 
	 	 	} 
	 	 	return null;	
	 	} 
	 	/**
	 	 * True only when both services return a non-null value. An empty string still counts as
	 	 * present.
	 	 */
	 	public static boolean isDualMode(){
	 		String imsi0 = getSubscriberId(0);
	 		String imsi1 = getSubscriberId(1);
			return (imsi0 != null)&&(imsi1!= null);
	 	}
}
