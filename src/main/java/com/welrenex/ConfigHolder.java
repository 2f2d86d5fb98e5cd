package com.welrenex;

public class ConfigHolder implements AdHandle{
	
	public final HighlanderProvider source;

	public ConfigHolder(HighlanderProvider hp) {
		this.source = hp;
	}

}
