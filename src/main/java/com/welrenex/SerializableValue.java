/*
 * Abstract serializable base that holds one string, set once in the constructor.
 */
package com.welrenex;

import java.io.Serializable;

public abstract class SerializableValue implements Serializable{

	public final String value ;
	
	public SerializableValue(String s){
		value = s;
	}
	
	public String getValue(){
		return value;
	}
	
	/**
	 * A fixed id keeps serialization from computing one from the shape of the class.
	 */
	public static final long serialVersionUID = 7105264760999384523L;

}
