package com.welrenex;

public class ConfigHolder implements AdHandle{
	
	public static final ConfigHolder instance = new ConfigHolder(null);

	public final AdProvider source;

	/** The settings of the last config applied. */
	public volatile String settings;

	public ConfigHolder(AdProvider hp) {
		this.source = hp;
	}

	public static ConfigHolder getInstance() {
		return instance;
	}

	public void setSettings(String settings) {
		this.settings = settings;
	}

}
