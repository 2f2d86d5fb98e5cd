/*
 * Builds the postitial log-event runner at construction. It resolves two device-specific files
 * under the postitial-configuration asset directory. One backs a mapped cache whose values pass
 * through a config string converter and then a string-to-bytes converter. The other backs a
 * persistent queue of batch entries. The cache and queue are joined in a QueuedCache, which feeds
 * a LogEventRunner together with the remote API, the property store and the retriever; the same
 * executor is passed to that runner twice.
 */
package com.welrenex;

import java.io.File;
import java.util.concurrent.Executor;

public class PostitialConfiguration {
	public static Logger2 getLog() {
		return log;
	}

	public BackgroundRunner<SerializableValue>  getEventRunner(){
		return eventRunner;
	}

	public final static Logger2 log = LoggerFactory.getLogger(PostitialConfiguration.class);
	public final LogEventBatchRunner eventRunner;
	
	public PostitialConfiguration(  
									final DeviceInfo deviceConfigCall, 
									Executor executor,
									final RemoteApi remoteApi, 
									final KeyedCache<String, PropertyStore.Holder> propStore,
									final Callback2<Void, String> postitialFalseRetriever					
									){
 
			String environmentName = ""; 
			String stage = "prod";
			
			String rootDirectoryAssets = "postitial" + "-" + "configuration" ;
			
			// With an empty environment name the path is postitial-configuration/prod.
			String baseDirectory = rootDirectoryAssets + '/' + environmentName + stage ;
			
			final AssetUtils u = new AssetUtils(baseDirectory);
			
			File asset = AssetUtils.resolveFile(u.cachePath, deviceConfigCall);
			
			ChainedConverter byteFormatter = 
				new ChainedConverter<>(
						new ConverterWrapper<>(new ConfigStringConverter()), 
						new ConverterWrapper<>(new StringByteConverter()));
			
			
			MutableCache innerCache = CacheFactory.createMapped(
					asset, 
					new ConverterWrapper(new FileKeyConverter()),
					new CacheKeyMapper(), 
					byteFormatter);			
			
			
			File batchCache = AssetUtils.resolveFile(u.queuePath,deviceConfigCall);
			
			QueueEntryConverter deserializer 
				= new QueueEntryConverter();
			
			MutableCache queueCache = 
					CacheFactory.create(
							batchCache, 
							new ConverterWrapper(new FileKeyConverter()),
							deserializer);
			
			// The batch namer receives this before eventRunner is assigned, so it must not read
			// eventRunner during construction.
			BatchNamer bNamer= new BatchNamer(this); 
			
			final PersistentQueue inner = 
					new PersistentQueue<> ("postitial-" + "LogEventRunnerQueue", queueCache, bNamer);
			
		
			QueuedCache innerBatch = 
							new QueuedCache<>(new QueueStore<>(inner), innerCache);

		eventRunner = 
					new LogEventRunner(this, 
									executor, 
									innerBatch, 
									remoteApi, 
									propStore,
									postitialFalseRetriever, 
									deviceConfigCall,
									executor);
		
		
		}
	
	
	
	public static LogEventBatchRunner eventRunnerOf(PostitialConfiguration positConf) {
		return positConf.eventRunner;
	}	
}
