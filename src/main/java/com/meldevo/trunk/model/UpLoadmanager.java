/*
 * Fakes upload progress: a background thread adds one to i every 100 ms and posts each new value
 * as arg1 of a message to the given Handler.
 */
package com.meldevo.trunk.model;

import android.os.Handler;
import android.os.Message;

public class UpLoadmanager {
	private Handler handler;
	public int i = 1;
	public boolean finish = false;
	
	public UpLoadmanager(Handler hand){
		this.handler = hand;
	}
	
	public void startup(){
		System.out.println("add item uploadmanager start finish=="+finish);
			new Thread(new Runnable() {
				
				@Override
				public void run() {
					while(!finish){
						try {
							Thread.sleep(100);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						i++;
						// From i = 1 the messages carry 2 through 99; at 100 the loop stops
						// without posting it.
						if(i == 100){
							finish = true;
							break;
						}
						update();
					}
				}
			}).start();
	}
	
	public void update(){
		Message msg = handler.obtainMessage();
		msg.arg1= i;
		msg.sendToTarget();
	}
	
	
}
