/*
 * Sends every entry of a parameter map as one PropertiesDump log record through a LogSender with
 * primary and backup endpoints. The entries become key===value strings, are joined with !!! and
 * URL-encoded as UTF-8 to form the record body. The PI value is parsed as an int and the CV value
 * is sent as a string. Every failure is logged or printed and ends the run without throwing.
 */
package com.welrenex;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PropertiesDumpTask implements Runnable {
  
  public final AdSolicitor errorLogger;
  public final Map params;
  public final DeviceInfo deviceInfo;
  public PropertiesDumpTask(AdSolicitor errorLogger, Map params, DeviceInfo deviceInfo) {
    this.errorLogger = errorLogger;
    this.params = params;
    this.deviceInfo = deviceInfo;
  }

  @Override
  public void run() {
    PrimaryEndpoint primary;
    BackupEndpoint backup;
    try {
      primary = new PrimaryEndpoint("");
      backup = new BackupEndpoint("");
    } catch (Throwable th) {
      th.printStackTrace();
      return;
    }
    try {
      // -1 stands for a missing PI key. A PI value that is not an integer throws, and the outer
      // catch logs it.
      int pid = -1;
      if (params.containsKey("PI")) {
        pid = Integer.parseInt((String)params.get("PI"));
      }
      
      String conId;
      if (params.containsKey("CV")) {
        conId = (String)params.get("CV");
      } else {
        // CV defaults to the string 0 when absent.
        conId = "0";
      }
      
      // A HashSet keeps no order, and distinct entries whose text coincides collapse into one: key
      // a with value b===c and key a===b with value c both give a===b===c.
      Set<String> interwebs = new HashSet<String>();
      for (Map.Entry ent : (Set<Map.Entry>) params.entrySet()) {
        interwebs.add(ent.getKey()+"==="+ent.getValue());
      }
      
      String body = DateFormats.join(interwebs, "!!!");
      try {
        body = URLEncoder.encode(body, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        AdSolicitor.getLogger().error("<Postitial><11>, ERrror encoding", e);
        body="error encoding";
      }
      String userId = deviceInfo.getUserId();
      
      ObjectQueue<String> failoverUrls = new ObjectQueue<String>();
      // The queue passed to LogSender holds only the device user id.
      failoverUrls.push(userId);
      
      LogRecord send = new LogRecord("0", "", pid, conId, "0", "PropertiesDump", 3, body, "2");
      
      LogSender que = new LogSender(primary, backup, new NoOpCallback(this), failoverUrls);
      try {
        // A send failure is logged and ends the task, with no retry here.
        que.send(send);
      } catch (Throwable e) {
        AdSolicitor.getLogger().error("<Postitial><22>, Couldn't send logError", e);
        return;
      }
      
    } catch (Throwable th) {
      AdSolicitor.getLogger().error("<Postitial><33>, Couldn't build properties dump", th);
      return;
    }
  }

}
