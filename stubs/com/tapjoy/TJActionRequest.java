// Stands in for Tapjoy's purchase and reward action request.
package com.tapjoy;

public interface TJActionRequest {
}
