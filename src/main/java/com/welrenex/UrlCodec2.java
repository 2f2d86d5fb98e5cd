/*
 * Converts strings to and from URL-encoded form using UTF-8, wrapping any failure in
 * EncodingException.
 */
package com.welrenex;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;

public class UrlCodec2 implements Converter<String, String> {
  public static final Logger2 logger = LoggerFactory.getLogger(UrlCodec2.class);
  public final String encoding;

  public UrlCodec2() {
    encoding = "UTF-8";
  }
  
  @Override
  public String convertBack(String value) throws EncodingException {
    try {
      // Decodes percent escapes and turns plus signs into spaces, so a+b%21 becomes a b!.
      return URLDecoder.decode(value, encoding);
    } catch (UnsupportedEncodingException e) {
      logger.error("ERROR ENCODING", e);
      throw new EncodingException("Cannot encode", e);
    }
  }

  @Override
  public String convert(String value) throws EncodingException {
    try {
      // Passing value as the URI's scheme-specific part quotes illegal characters. toASCIIString
      // then percent-encodes non-ASCII characters as UTF-8, so a space becomes %20 rather than +,
      // which is asymmetric with convertBack.
      URI uri = new URI(null, value, null);
      String encoded = uri.toASCIIString();
      return encoded;
    } catch (Exception e) {
      logger.error("ERROR ENCODING", e);
      throw new EncodingException("Cannot encode", e);
    }
  }

}
