package com.welrenex;

public interface EventListener2 {
	
	void onRequest(AdDisplay display) throws HighlanderException;
	
	void onReady();

}
