package com.welrenex;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Evaluates the expressions whose keys the param named by the identifiers key lists, comma
 * separated, in order. An expression is an operation and then fields split by the delimiter
 * pattern: KEY, EXPRESSION, EXPRESSION_TRIM_FRONT, EXPRESSION_TRIM_END, INPUT, DEFAULT, TRUE_VALUE,
 * TRIM_START_OFFSET, TRIM_END_OFFSET. ${NAME} in a field takes the param's value, results of
 * earlier expressions included.
 * <ul>
 * <li>EXTRACT: the part of INPUT that EXPRESSION picks (JSON:a:0:b walks a JSON document, anything
 * else is a regular expression whose first group, or whole match, is taken; empty takes INPUT),
 * then what follows TRIM_FRONT and precedes TRIM_END, less the offsets at either end. A found value
 * gives TRUE_VALUE when that is set, else itself; nothing found gives DEFAULT.</li>
 * <li>CONTAINS, EQUALS, MATCHES: TRUE_VALUE when INPUT contains, equals or fully matches
 * EXPRESSION, else DEFAULT.</li>
 * </ul>
 */
public class ConditionalParser {
	public static final Logger2 log = LoggerFactory.getLogger(ConditionalParser.class);

	public final String identifiersKey;
	public final Map<String, String> params;
	public final String delimiter;

	public ConditionalParser(String identifiersKey, Map<String, String> params, String delimiter) {
		this.identifiersKey = identifiersKey;
		this.params = params;
		this.delimiter = delimiter;
	}

	/**
	 * Only the keys the expressions set; the params given stay unchanged.
	 */
	public Map<String, String> parse() {
		Map<String, String> results = new HashMap<String, String>();
		String ids = params.get(identifiersKey);
		if (ids == null) {
			return results;
		}
		Map<String, String> scope = new HashMap<String, String>(params);
		for (String id : ids.split(",")) {
			String expression = scope.get(id.trim());
			if (expression == null) {
				continue;
			}
			String[] fields = Arrays.copyOf(expression.split(delimiter, -1), 10);
			for (int i = 0; i < fields.length; i++) {
				fields[i] = fields[i] == null ? "" : PlaceholderReplacer.replacePlaceholders(fields[i], scope);
			}
			try {
				String value = evaluate(fields[0].trim(), fields[2], fields[3], fields[4], fields[5], fields[6], fields[7],
						fields[8], fields[9]);
				results.put(fields[1], value);
				scope.put(fields[1], value);
			} catch (Exception e) {
				log.error("expression " + id + " failed", e);
			}
		}
		return results;
	}

	public static String evaluate(String operation, String expression, String trimFront, String trimEnd, String input,
			String def, String trueValue, String startOffset, String endOffset) throws Exception {
		if ("EXTRACT".equals(operation)) {
			String value = extract(expression, input);
			if (value != null && !trimFront.isEmpty()) {
				int at = value.indexOf(trimFront);
				value = at < 0 ? null : value.substring(at + trimFront.length());
			}
			if (value != null && !trimEnd.isEmpty()) {
				int at = value.indexOf(trimEnd);
				value = at < 0 ? null : value.substring(0, at);
			}
			if (value == null) {
				return def;
			}
			int start = Math.min(offset(startOffset), value.length());
			value = value.substring(start, Math.max(start, value.length() - offset(endOffset)));
			return trueValue.isEmpty() ? value : trueValue;
		}
		boolean holds;
		if ("CONTAINS".equals(operation)) {
			holds = input.contains(expression);
		} else if ("EQUALS".equals(operation)) {
			holds = input.equals(expression);
		} else if ("MATCHES".equals(operation)) {
			holds = input.matches(expression);
		} else {
			throw new IllegalArgumentException("unknown operation " + operation);
		}
		return holds ? trueValue : def;
	}

	public static String extract(String expression, String input) throws Exception {
		if (expression.startsWith("JSON:")) {
			Object node = new JSONTokener(input).nextValue();
			for (String step : expression.substring(5).split(":")) {
				if (node instanceof JSONArray) {
					node = ((JSONArray) node).opt(Integer.parseInt(step));
				} else if (node instanceof JSONObject) {
					node = ((JSONObject) node).opt(step);
				} else {
					return null;
				}
			}
			return node == null || node == JSONObject.NULL ? null : node.toString();
		}
		if (expression.isEmpty()) {
			return input.isEmpty() ? null : input;
		}
		Matcher m = Pattern.compile(expression, Pattern.DOTALL).matcher(input);
		if (!m.find()) {
			return null;
		}
		return m.groupCount() > 0 ? m.group(1) : m.group();
	}

	public static int offset(String value) {
		return value.trim().isEmpty() ? 0 : Integer.parseInt(value.trim());
	}
}
