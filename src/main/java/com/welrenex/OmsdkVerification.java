/*
 * Holds the three strings of an OMSDK ad verification entry: the vendor key, the verification URL
 * and the parameters.
 */
package com.welrenex;

public class OmsdkVerification {

    public String vendorKey;
    public String verificationUrl;
    public String parameters;

    public static final Logger2 logger = LoggerFactory.getLogger(OmsdkVerification.class);

    public OmsdkVerification(String vendorKey,String verificationUrl, String parameters) {

        // Missing values are only logged at debug level. The object is still built, and any getter
        // may then return null.
        if (vendorKey == null || verificationUrl == null || parameters == null) {
            logger.debug("Missing parts of OMSDKAdVerification");
        }

        this.vendorKey = vendorKey;
        this.verificationUrl = verificationUrl;
        this.parameters = parameters;
    }


    public String getParameters() {
        return parameters;
    }

    public String getVendorKey() {
        return vendorKey;
    }

    public String getVerificationUrl() {
        return verificationUrl;
    }
}
