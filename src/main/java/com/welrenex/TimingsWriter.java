/*
 * Writes a plain-text timing report for one request to external storage after a 3-second delay.
 * The report gives the request's start, end and elapsed time, then each group's times, then each
 * slot's total and wire times. It is written twice: to a new timings_<millis>.txt file and
 * appended to all_timings.txt in the same directory. Nothing is written when the reporter's timing
 * sink is null.
 */
package com.welrenex;

import android.os.Environment;

import com.welrenex.timings.ReflectedTimingsReporter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

public class TimingsWriter implements Runnable
{
	public final ReflectedTimingsReporter reporter;
	public final ReflectedTimingsReporter.RequestTimings    timings;

	public TimingsWriter(ReflectedTimingsReporter reporter, ReflectedTimingsReporter.RequestTimings timings)
	{
		this.reporter = reporter;
		this.timings = timings;
	}

	@Override
	public void run()
	{
		try {
			// An interrupt only prints the stack trace, and the code goes on to the sink check.
			Thread.sleep(3000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// This is checked after the delay, so a sink that was cleared during the sleep still
		// cancels the report.
		if (ReflectedTimingsReporter.getTimingSink(reporter) == null) return;

		StringBuilder sb = new StringBuilder();
		sb.append("Request Start Time: "+timings.getStartTime()+"UTC ms\r\n");
		sb.append("Request End Time: "+timings.getEndTime()+"UTC ms\r\n");
		// Example: start 1000 and end 1250 print 'WelreNex Callback: 250ms'.
		sb.append("WelreNex Callback: "+(timings.getEndTime()-timings.getStartTime())+"ms\r\n");
		// The whole group section, header included, is skipped when groups are null or empty.
		if (timings.getGroups() != null && timings.getGroups().size() > 0)
		{
			sb.append("\r\nGroups Timing\r\n");
			for (Map.Entry<Integer,ReflectedTimingsReporter.GroupTimings> G : timings.getGroups().entrySet())
			{
				sb.append("Group "+G.getValue().getGroupId()+" Start Time:"+G.getValue().getStartTime()+"UTC ms\r\n");
				sb.append("Group "+G.getValue().getGroupId()+" End Time:"+G.getValue().getEndTime()+"UTC ms\r\n");
				sb.append("Group "+G.getValue().getGroupId()+" Elapsed Time:"+(G.getValue().getEndTime()-G.getValue().getStartTime())+"ms\r\n");
				for (Map.Entry<String,ReflectedTimingsReporter.SlotTimings> S : G.getValue().getSlots().entrySet())
				{
					sb.append("Slot:\r\n"+S.getValue().getSlotName()+"\r\n");
					sb.append("Start Time:"+S.getValue().getStartTime()+"UTC ms\r\n");
					sb.append("End Time:"+S.getValue().getEndTime()+"UTC ms\r\n");
					sb.append("Slot Total Time:"+(S.getValue().getEndTime()-S.getValue().getStartTime())+"ms\r\n\r\n");
					sb.append("Request Wire Start Time:"+S.getValue().getWireStart()+"UTC ms\r\n");
					sb.append("Request Wire End Time:"+S.getValue().getWireEnd()+"UTC ms\r\n");
					sb.append("Request Wire Elapsed Time:"+(S.getValue().getWireEnd()-S.getValue().getWireStart())+"ms\n\n");
				}
			}
		}
		
		// A timestamped name gives each run its own file; if the name already exists, that file is
		// deleted and recreated below.
		String fileName = "timings_"+System.currentTimeMillis()+".txt";
		String contents = sb.toString();
		// The directory is welrenex/timings under the external storage root, and mkdirs creates
		// any missing parent folders before each write.
		File aFile = new File(Environment.getExternalStorageDirectory().getPath()+"/welrenex/timings");
    	File myFile;
	    try {
	    	myFile = new File(aFile, fileName);
	      
	    	aFile.mkdirs();
	    	if (myFile.exists()) myFile.delete();
	    	myFile.createNewFile();
	    	
	        FileOutputStream fOut = new FileOutputStream(myFile);
	        try {
	            fOut.write(contents.getBytes());
	            fOut.flush();
	        } finally {
	            fOut.close();
	        }
	      } catch (Exception e) {
	    	  ReflectedTimingsReporter.getLogger().error("timings ERROR writting file", e);
	    }
	    // The second write runs even when the first failed. It appends the same text, so
	    // all_timings.txt gathers every report.
	    try
	    {
	    	myFile = new File(aFile, "all_timings.txt");
	      
	    	aFile.mkdirs();
	    	if (!myFile.exists()) myFile.createNewFile();
	    	
	        // The true argument opens the file in append mode, and each finally block closes its
	        // stream even when the write throws.
	        FileOutputStream fOut = new FileOutputStream(myFile,true);
	        try {
	            fOut.write(contents.getBytes());
	            fOut.flush();
	        } finally {
	            fOut.close();
	        }
	    } catch (Exception e) {
	    	ReflectedTimingsReporter.getLogger().error("timings ERROR writting file", e);
	    }
	}
}
