/*
 * Argument checks and null checks that return a boolean, and the result depends only on the
 * checked value, whatever the enabled flag is. checkIllegalArgument and checkNotNull drop that
 * boolean. PreconditionsFlags.check runs the argument check with the global flag.
 */
package com.welrenex;

import java.util.IllegalFormatException;

// Soft checks: a failed check formats its message but only reports failure through the return value.
public final class Preconditions {
	
	  /**
	   * Array form of the check; the array becomes the format arguments of the varargs version.
	   */
	  public static boolean checkArgument(boolean expression,
	      boolean enabled,
	      String errorMessageTemplate,
	      Object[] errorMessageArgs) {
	    return checkArgumentVarargs(expression, enabled, errorMessageTemplate, errorMessageArgs);
	  }
	  
	  public static boolean checkArgumentVarargs(boolean expression,
	      boolean enabled,
	      String errorMessageTemplate,
	      Object... errorMessageArgs) {
	    if (!expression) {
	      formatMessage(errorMessageTemplate, errorMessageArgs);
	      return false;
	    }
	    return true;
	  }

	public static void checkIllegalArgument(boolean expression) {
	      checkArgumentVarargs(expression, true, "Illegal argument.","");
	    
	}

	public static void checkNotNull(Object object) {
		  checkNotNullVarargs(object, true, "Object can not be null.","");
	}

	public static boolean checkNotNullVarargs(Object reference,
            boolean enabled,
            String errorMessageTemplate,
            Object... errorMessageArgs) {
		  if (reference == null) {
		 formatMessage(errorMessageTemplate, errorMessageArgs);
		 return false;
		}
		return true;
	}

	  /**
	   * String.valueOf turns a null template into "null". If the arguments don't match the
	   * placeholders, for example "%d" given a String, String.format throws IllegalFormatException
	   * and the raw template is returned.
	   */
	  public static String formatMessage(String tem,
	      Object... o) {
	    String template = String.valueOf(tem);
	    try {
	      return String.format(template, o);
	    } catch (IllegalFormatException badFormat) {
	      return String.valueOf(template);
	    }
	  }
	  
	  public static final class PreconditionsFlags{
		  /**
		   * Volatile, so a change made on one thread is seen by check on other threads.
		   */
		  public volatile static boolean enabled = false;
	      public static boolean check(boolean expression){
	    	  return checkArgument(expression, enabled, "Illegal argument", new Object[]{""});
	      }
	  }
	  
}
