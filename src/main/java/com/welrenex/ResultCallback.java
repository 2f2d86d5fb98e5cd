package com.welrenex;

public class ResultCallback implements Callback2<Void, AdReport> {
	
	public final ReportSource owner;
	public final ReportSink callback;

	public ResultCallback(ReportSource reportSource, ReportSink reportSink) {
		
		this.owner = reportSource;
		this.callback = reportSink;

	}

	@Override
	public Void call(AdReport r) {
		
		callback.accept(new ReportResult(r, r.getExtras()));
		
		return null;
	}

}
