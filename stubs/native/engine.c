/*
 * Stand-in for the game engine's native library. It implements every native method of both
 * NativeLib classes by reporting the call and its arguments to LoaderAPI.nativeCall, which prints
 * it and keeps it for the host and the tests. It is no game.
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

typedef struct {
    JNIEnv *env;
    char *buf;
    size_t len, cap;
    int args;
} Call;

static void put(Call *c, const char *fmt, ...) {
    va_list ap;
    va_start(ap, fmt);
    int n = vsnprintf(NULL, 0, fmt, ap);
    va_end(ap);
    if (c->len + n + 1 > c->cap) {
        c->cap = (c->len + n + 1) * 2;
        c->buf = realloc(c->buf, c->cap);
    }
    va_start(ap, fmt);
    vsnprintf(c->buf + c->len, n + 1, fmt, ap);
    va_end(ap);
    c->len += n;
}

static void begin(Call *c, JNIEnv *env, const char *name) {
    c->env = env;
    c->buf = NULL;
    c->len = c->cap = 0;
    c->args = 0;
    put(c, "%s(", name);
}

static void sep(Call *c) {
    if (c->args++) put(c, ", ");
}

static void arg_int(Call *c, jint v) { sep(c); put(c, "%d", (int) v); }
static void arg_long(Call *c, jlong v) { sep(c); put(c, "%lld", (long long) v); }
static void arg_float(Call *c, jfloat v) { sep(c); put(c, "%g", (double) v); }
static void arg_bool(Call *c, jboolean v) { sep(c); put(c, "%s", v ? "true" : "false"); }

static void arg_string(Call *c, jstring s) {
    sep(c);
    if (s == NULL) { put(c, "null"); return; }
    const char *u = (*c->env)->GetStringUTFChars(c->env, s, NULL);
    put(c, "\"%s\"", u);
    (*c->env)->ReleaseStringUTFChars(c->env, s, u);
}

/* A byte array is shown as the text it holds. */
static void arg_bytes(Call *c, jbyteArray a) {
    sep(c);
    if (a == NULL) { put(c, "null"); return; }
    jsize n = (*c->env)->GetArrayLength(c->env, a);
    jbyte *b = (*c->env)->GetByteArrayElements(c->env, a, NULL);
    put(c, "\"%.*s\"", (int) n, (const char *) b);
    (*c->env)->ReleaseByteArrayElements(c->env, a, b, JNI_ABORT);
}

static void end(Call *c) {
    put(c, ")");
    JNIEnv *env = c->env;
    jclass api = (*env)->FindClass(env, "com/ideaworks3d/marmalade/LoaderAPI");
    if (api != NULL) {
        jmethodID m = (*env)->GetStaticMethodID(env, api, "nativeCall", "(Ljava/lang/String;)V");
        jstring s = (*env)->NewStringUTF(env, c->buf);
        if (m != NULL) (*env)->CallStaticVoidMethod(env, api, m, s);
        (*env)->DeleteLocalRef(env, s);
        (*env)->DeleteLocalRef(env, api);
    }
    free(c->buf);
}

/* com.mivefen.talkingtomcamp.NativeLib */
JNIEXPORT void JNICALL Java_com_mivefen_talkingtomcamp_NativeLib_native_1libO7_1SendEventToApp(JNIEnv *env, jclass cls, jint a0) {
    Call c; begin(&c, env, "native_libO7_SendEventToApp");
    arg_int(&c, a0);
    end(&c);
}
JNIEXPORT void JNICALL Java_com_mivefen_talkingtomcamp_NativeLib_native_1libO7_1SendSpecialOfferToApp(JNIEnv *env, jclass cls, jstring a0, jint a1) {
    Call c; begin(&c, env, "native_libO7_SendSpecialOfferToApp");
    arg_string(&c, a0);
    arg_int(&c, a1);
    end(&c);
}
JNIEXPORT void JNICALL Java_com_mivefen_talkingtomcamp_NativeLib_native_1libO7_1SendJbToApp(JNIEnv *env, jclass cls, jstring a0) {
    Call c; begin(&c, env, "native_libO7_SendJbToApp");
    arg_string(&c, a0);
    end(&c);
}
JNIEXPORT void JNICALL Java_com_mivefen_talkingtomcamp_NativeLib_native_1libO7_1ReportGridDownloadErrorToApp(JNIEnv *env, jclass cls, jstring a0) {
    Call c; begin(&c, env, "native_libO7_ReportGridDownloadErrorToApp");
    arg_string(&c, a0);
    end(&c);
}
JNIEXPORT void JNICALL Java_com_mivefen_talkingtomcamp_NativeLib_native_1libO7_1SendPlayerCountryCodeToApp(JNIEnv *env, jclass cls, jstring a0) {
    Call c; begin(&c, env, "native_libO7_SendPlayerCountryCodeToApp");
    arg_string(&c, a0);
    end(&c);
}
JNIEXPORT void JNICALL Java_com_mivefen_talkingtomcamp_NativeLib_native_1libO7_1SendPlayerUidToApp(JNIEnv *env, jclass cls, jstring a0) {
    Call c; begin(&c, env, "native_libO7_SendPlayerUidToApp");
    arg_string(&c, a0);
    end(&c);
}
JNIEXPORT void JNICALL Java_com_mivefen_talkingtomcamp_NativeLib_native_1libO7_1SendPlayerReportingIdToApp(JNIEnv *env, jclass cls, jstring a0) {
    Call c; begin(&c, env, "native_libO7_SendPlayerReportingIdToApp");
    arg_string(&c, a0);
    end(&c);
}
JNIEXPORT void JNICALL Java_com_mivefen_talkingtomcamp_NativeLib_native_1NativeLib_1SendKeyboardKeyToApp(JNIEnv *env, jclass cls, jstring a0) {
    Call c; begin(&c, env, "native_NativeLib_SendKeyboardKeyToApp");
    arg_string(&c, a0);
    end(&c);
}
JNIEXPORT void JNICALL Java_com_mivefen_talkingtomcamp_NativeLib_native_1libO7_1SendIAPDataToApp(JNIEnv *env, jclass cls, jstring a0) {
    Call c; begin(&c, env, "native_libO7_SendIAPDataToApp");
    arg_string(&c, a0);
    end(&c);
}
JNIEXPORT void JNICALL Java_com_mivefen_talkingtomcamp_NativeLib_native_1libO7_1SendModelToApp(JNIEnv *env, jclass cls, jstring a0) {
    Call c; begin(&c, env, "native_libO7_SendModelToApp");
    arg_string(&c, a0);
    end(&c);
}
JNIEXPORT void JNICALL Java_com_mivefen_talkingtomcamp_NativeLib_native_1libO7_1SendOsToApp(JNIEnv *env, jclass cls, jstring a0) {
    Call c; begin(&c, env, "native_libO7_SendOsToApp");
    arg_string(&c, a0);
    end(&c);
}
JNIEXPORT void JNICALL Java_com_mivefen_talkingtomcamp_NativeLib_native_1libO7_1SendAppVersionToApp(JNIEnv *env, jclass cls, jstring a0) {
    Call c; begin(&c, env, "native_libO7_SendAppVersionToApp");
    arg_string(&c, a0);
    end(&c);
}
JNIEXPORT void JNICALL Java_com_mivefen_talkingtomcamp_NativeLib_native_1libO7_1SendAppIdToApp(JNIEnv *env, jclass cls, jstring a0) {
    Call c; begin(&c, env, "native_libO7_SendAppIdToApp");
    arg_string(&c, a0);
    end(&c);
}
JNIEXPORT void JNICALL Java_com_mivefen_talkingtomcamp_NativeLib_native_1libO7_1SendTimestampToApp(JNIEnv *env, jclass cls, jstring a0) {
    Call c; begin(&c, env, "native_libO7_SendTimestampToApp");
    arg_string(&c, a0);
    end(&c);
}
JNIEXPORT void JNICALL Java_com_mivefen_talkingtomcamp_NativeLib_native_1libO7_1SendPlatformToApp(JNIEnv *env, jclass cls, jstring a0) {
    Call c; begin(&c, env, "native_libO7_SendPlatformToApp");
    arg_string(&c, a0);
    end(&c);
}
JNIEXPORT void JNICALL Java_com_mivefen_talkingtomcamp_NativeLib_native_1libO7_1SendLvToApp(JNIEnv *env, jclass cls, jstring a0) {
    Call c; begin(&c, env, "native_libO7_SendLvToApp");
    arg_string(&c, a0);
    end(&c);
}
JNIEXPORT void JNICALL Java_com_mivefen_talkingtomcamp_NativeLib_native_1libO7_1SendLcToApp(JNIEnv *env, jclass cls, jstring a0) {
    Call c; begin(&c, env, "native_libO7_SendLcToApp");
    arg_string(&c, a0);
    end(&c);
}
JNIEXPORT void JNICALL Java_com_mivefen_talkingtomcamp_NativeLib_native_1libO7_1SendWifiToApp(JNIEnv *env, jclass cls, jstring a0) {
    Call c; begin(&c, env, "native_libO7_SendWifiToApp");
    arg_string(&c, a0);
    end(&c);
}
JNIEXPORT void JNICALL Java_com_mivefen_talkingtomcamp_NativeLib_native_1libO7_1SendTzoToApp(JNIEnv *env, jclass cls, jstring a0) {
    Call c; begin(&c, env, "native_libO7_SendTzoToApp");
    arg_string(&c, a0);
    end(&c);
}

/* com.ixtenix.talkingtomcamp.NativeLib */
JNIEXPORT void JNICALL Java_com_ixtenix_talkingtomcamp_NativeLib_native_1libO7_1SendIAPDataToApp(JNIEnv *env, jclass cls, jstring a0) {
    Call c; begin(&c, env, "native_libO7_SendIAPDataToApp");
    arg_string(&c, a0);
    end(&c);
}
JNIEXPORT void JNICALL Java_com_ixtenix_talkingtomcamp_NativeLib_native_1libO7_1SendModelToApp(JNIEnv *env, jclass cls, jstring a0) {
    Call c; begin(&c, env, "native_libO7_SendModelToApp");
    arg_string(&c, a0);
    end(&c);
}
JNIEXPORT void JNICALL Java_com_ixtenix_talkingtomcamp_NativeLib_native_1libO7_1SendOsToApp(JNIEnv *env, jclass cls, jstring a0) {
    Call c; begin(&c, env, "native_libO7_SendOsToApp");
    arg_string(&c, a0);
    end(&c);
}
JNIEXPORT void JNICALL Java_com_ixtenix_talkingtomcamp_NativeLib_native_1libO7_1SendAppVersionToApp(JNIEnv *env, jclass cls, jstring a0) {
    Call c; begin(&c, env, "native_libO7_SendAppVersionToApp");
    arg_string(&c, a0);
    end(&c);
}
JNIEXPORT void JNICALL Java_com_ixtenix_talkingtomcamp_NativeLib_native_1libO7_1SendAppIdToApp(JNIEnv *env, jclass cls, jstring a0) {
    Call c; begin(&c, env, "native_libO7_SendAppIdToApp");
    arg_string(&c, a0);
    end(&c);
}
JNIEXPORT void JNICALL Java_com_ixtenix_talkingtomcamp_NativeLib_native_1libO7_1SendTimestampToApp(JNIEnv *env, jclass cls, jstring a0) {
    Call c; begin(&c, env, "native_libO7_SendTimestampToApp");
    arg_string(&c, a0);
    end(&c);
}
JNIEXPORT void JNICALL Java_com_ixtenix_talkingtomcamp_NativeLib_native_1libO7_1SendPlatformToApp(JNIEnv *env, jclass cls, jstring a0) {
    Call c; begin(&c, env, "native_libO7_SendPlatformToApp");
    arg_string(&c, a0);
    end(&c);
}
JNIEXPORT void JNICALL Java_com_ixtenix_talkingtomcamp_NativeLib_native_1libO7_1SendLvToApp(JNIEnv *env, jclass cls, jstring a0) {
    Call c; begin(&c, env, "native_libO7_SendLvToApp");
    arg_string(&c, a0);
    end(&c);
}
JNIEXPORT void JNICALL Java_com_ixtenix_talkingtomcamp_NativeLib_native_1libO7_1SendJbToApp(JNIEnv *env, jclass cls, jstring a0) {
    Call c; begin(&c, env, "native_libO7_SendJbToApp");
    arg_string(&c, a0);
    end(&c);
}
JNIEXPORT void JNICALL Java_com_ixtenix_talkingtomcamp_NativeLib_native_1libO7_1SendLcToApp(JNIEnv *env, jclass cls, jstring a0) {
    Call c; begin(&c, env, "native_libO7_SendLcToApp");
    arg_string(&c, a0);
    end(&c);
}
JNIEXPORT void JNICALL Java_com_ixtenix_talkingtomcamp_NativeLib_native_1libO7_1SendWifiToApp(JNIEnv *env, jclass cls, jstring a0) {
    Call c; begin(&c, env, "native_libO7_SendWifiToApp");
    arg_string(&c, a0);
    end(&c);
}
JNIEXPORT void JNICALL Java_com_ixtenix_talkingtomcamp_NativeLib_native_1libO7_1SendTzoToApp(JNIEnv *env, jclass cls, jstring a0) {
    Call c; begin(&c, env, "native_libO7_SendTzoToApp");
    arg_string(&c, a0);
    end(&c);
}
JNIEXPORT void JNICALL Java_com_ixtenix_talkingtomcamp_NativeLib_native_1libO7_1OnVideoRewardedAdShown(JNIEnv *env, jclass cls, jboolean a0, jstring a1) {
    Call c; begin(&c, env, "native_libO7_OnVideoRewardedAdShown");
    arg_bool(&c, a0);
    arg_string(&c, a1);
    end(&c);
}
JNIEXPORT void JNICALL Java_com_ixtenix_talkingtomcamp_NativeLib_native_1libO7_1ReportGridDownloadErrorToApp(JNIEnv *env, jclass cls, jstring a0) {
    Call c; begin(&c, env, "native_libO7_ReportGridDownloadErrorToApp");
    arg_string(&c, a0);
    end(&c);
}
JNIEXPORT void JNICALL Java_com_ixtenix_talkingtomcamp_NativeLib_native_1libO7_1RewardedVideoAdReady(JNIEnv *env, jclass cls) {
    Call c; begin(&c, env, "native_libO7_RewardedVideoAdReady");
    end(&c);
}
JNIEXPORT void JNICALL Java_com_ixtenix_talkingtomcamp_NativeLib_native_1libO7_1SendSpecialOfferToApp(JNIEnv *env, jclass cls, jstring a0, jint a1) {
    Call c; begin(&c, env, "native_libO7_SendSpecialOfferToApp");
    arg_string(&c, a0);
    arg_int(&c, a1);
    end(&c);
}
JNIEXPORT void JNICALL Java_com_ixtenix_talkingtomcamp_NativeLib_native_1libO7_1SendEventToApp(JNIEnv *env, jclass cls, jint a0) {
    Call c; begin(&c, env, "native_libO7_SendEventToApp");
    arg_int(&c, a0);
    end(&c);
}
JNIEXPORT void JNICALL Java_com_ixtenix_talkingtomcamp_NativeLib_native_1libO7_1SendGridButtonDataToApp(JNIEnv *env, jclass cls, jstring a0, jint a1) {
    Call c; begin(&c, env, "native_libO7_SendGridButtonDataToApp");
    arg_string(&c, a0);
    arg_int(&c, a1);
    end(&c);
}
JNIEXPORT void JNICALL Java_com_ixtenix_talkingtomcamp_NativeLib_native_1libO7_1SendPlayerCountryCodeToApp(JNIEnv *env, jclass cls, jstring a0) {
    Call c; begin(&c, env, "native_libO7_SendPlayerCountryCodeToApp");
    arg_string(&c, a0);
    end(&c);
}
JNIEXPORT void JNICALL Java_com_ixtenix_talkingtomcamp_NativeLib_native_1libO7_1SendPlayerUidToApp(JNIEnv *env, jclass cls, jstring a0) {
    Call c; begin(&c, env, "native_libO7_SendPlayerUidToApp");
    arg_string(&c, a0);
    end(&c);
}
JNIEXPORT void JNICALL Java_com_ixtenix_talkingtomcamp_NativeLib_native_1libO7_1SendPlayerReportingIdToApp(JNIEnv *env, jclass cls, jstring a0) {
    Call c; begin(&c, env, "native_libO7_SendPlayerReportingIdToApp");
    arg_string(&c, a0);
    end(&c);
}
JNIEXPORT void JNICALL Java_com_ixtenix_talkingtomcamp_NativeLib_native_1libO7_1SendPlayerUdidHashToApp(JNIEnv *env, jclass cls, jstring a0) {
    Call c; begin(&c, env, "native_libO7_SendPlayerUdidHashToApp");
    arg_string(&c, a0);
    end(&c);
}
JNIEXPORT void JNICALL Java_com_ixtenix_talkingtomcamp_NativeLib_native_1libO7_1SendNotchOffsetsToApp(JNIEnv *env, jclass cls, jstring a0) {
    Call c; begin(&c, env, "native_libO7_SendNotchOffsetsToApp");
    arg_string(&c, a0);
    end(&c);
}
JNIEXPORT void JNICALL Java_com_ixtenix_talkingtomcamp_NativeLib_native_1libO7_1SendPrivacyBannerAdIdToApp__FFFF(JNIEnv *env, jclass cls, jfloat a0, jfloat a1, jfloat a2, jfloat a3) {
    Call c; begin(&c, env, "native_libO7_SendPrivacyBannerAdIdToApp");
    arg_float(&c, a0);
    arg_float(&c, a1);
    arg_float(&c, a2);
    arg_float(&c, a3);
    end(&c);
}
JNIEXPORT void JNICALL Java_com_ixtenix_talkingtomcamp_NativeLib_native_1libO7_1UserServices_1SendUserLoggedInStatusToApp(JNIEnv *env, jclass cls, jint a0, jstring a1) {
    Call c; begin(&c, env, "native_libO7_UserServices_SendUserLoggedInStatusToApp");
    arg_int(&c, a0);
    arg_string(&c, a1);
    end(&c);
}
JNIEXPORT void JNICALL Java_com_ixtenix_talkingtomcamp_NativeLib_native_1libO7_1UserServices_1SendAuthDataToApp(JNIEnv *env, jclass cls, jstring a0, jstring a1, jstring a2, jstring a3, jstring a4, jstring a5, jstring a6) {
    Call c; begin(&c, env, "native_libO7_UserServices_SendAuthDataToApp");
    arg_string(&c, a0);
    arg_string(&c, a1);
    arg_string(&c, a2);
    arg_string(&c, a3);
    arg_string(&c, a4);
    arg_string(&c, a5);
    arg_string(&c, a6);
    end(&c);
}
JNIEXPORT void JNICALL Java_com_ixtenix_talkingtomcamp_NativeLib_native_1libO7_1UserServices_1SendSavedGameToApp(JNIEnv *env, jclass cls, jstring a0, jstring a1, jint a2) {
    Call c; begin(&c, env, "native_libO7_UserServices_SendSavedGameToApp");
    arg_string(&c, a0);
    arg_string(&c, a1);
    arg_int(&c, a2);
    end(&c);
}
JNIEXPORT void JNICALL Java_com_ixtenix_talkingtomcamp_NativeLib_native_1libO7_1NativeHttpClient_1SendResponseToApp(JNIEnv *env, jclass cls, jint a0, jint a1, jint a2, jstring a3, jint a4, jstring a5, jint a6, jbyteArray a7, jint a8, jint a9, jlong a10, jlong a11) {
    Call c; begin(&c, env, "native_libO7_NativeHttpClient_SendResponseToApp");
    arg_int(&c, a0);
    arg_int(&c, a1);
    arg_int(&c, a2);
    arg_string(&c, a3);
    arg_int(&c, a4);
    arg_string(&c, a5);
    arg_int(&c, a6);
    arg_bytes(&c, a7);
    arg_int(&c, a8);
    arg_int(&c, a9);
    arg_long(&c, a10);
    arg_long(&c, a11);
    end(&c);
}
JNIEXPORT void JNICALL Java_com_ixtenix_talkingtomcamp_NativeLib_native_1libO7_1SendPrivacyBannerAdIdToApp__Ljava_lang_String_2(JNIEnv *env, jclass cls, jstring a0) {
    Call c; begin(&c, env, "native_libO7_SendPrivacyBannerAdIdToApp");
    arg_string(&c, a0);
    end(&c);
}
JNIEXPORT void JNICALL Java_com_ixtenix_talkingtomcamp_NativeLib_native_1libO7_1SendPrivacyBannerExpirationTimeToApp(JNIEnv *env, jclass cls, jint a0) {
    Call c; begin(&c, env, "native_libO7_SendPrivacyBannerExpirationTimeToApp");
    arg_int(&c, a0);
    end(&c);
}
JNIEXPORT void JNICALL Java_com_ixtenix_talkingtomcamp_NativeLib_native_1libO7_1SendPrivacyBannerImpCountToApp(JNIEnv *env, jclass cls, jint a0) {
    Call c; begin(&c, env, "native_libO7_SendPrivacyBannerImpCountToApp");
    arg_int(&c, a0);
    end(&c);
}
JNIEXPORT void JNICALL Java_com_ixtenix_talkingtomcamp_NativeLib_native_1libO7_1SendPrivacyBannerAHTToApp(JNIEnv *env, jclass cls, jint a0) {
    Call c; begin(&c, env, "native_libO7_SendPrivacyBannerAHTToApp");
    arg_int(&c, a0);
    end(&c);
}
JNIEXPORT void JNICALL Java_com_ixtenix_talkingtomcamp_NativeLib_native_1libO7_1SendPrivacyBannerActionUrlToApp(JNIEnv *env, jclass cls, jstring a0) {
    Call c; begin(&c, env, "native_libO7_SendPrivacyBannerActionUrlToApp");
    arg_string(&c, a0);
    end(&c);
}
JNIEXPORT void JNICALL Java_com_ixtenix_talkingtomcamp_NativeLib_native_1NativeLib_1DeepLinking_1SendDataToApp(JNIEnv *env, jclass cls, jstring a0) {
    Call c; begin(&c, env, "native_NativeLib_DeepLinking_SendDataToApp");
    arg_string(&c, a0);
    end(&c);
}
JNIEXPORT void JNICALL Java_com_ixtenix_talkingtomcamp_NativeLib_native_1NativeLib_1CountryCodeOverride_1SendCountryToApp(JNIEnv *env, jclass cls, jstring a0) {
    Call c; begin(&c, env, "native_NativeLib_CountryCodeOverride_SendCountryToApp");
    arg_string(&c, a0);
    end(&c);
}
JNIEXPORT void JNICALL Java_com_ixtenix_talkingtomcamp_NativeLib_native_1NativeLib_1SendKeyboardKeyToApp(JNIEnv *env, jclass cls, jint a0) {
    Call c; begin(&c, env, "native_NativeLib_SendKeyboardKeyToApp");
    arg_int(&c, a0);
    end(&c);
}
JNIEXPORT void JNICALL Java_com_ixtenix_talkingtomcamp_NativeLib_native_1NativeLib_1SendKeyboardHeightToApp(JNIEnv *env, jclass cls, jint a0) {
    Call c; begin(&c, env, "native_NativeLib_SendKeyboardHeightToApp");
    arg_int(&c, a0);
    end(&c);
}
JNIEXPORT void JNICALL Java_com_ixtenix_talkingtomcamp_NativeLib_native_1NativeLib_1SendNotificationsResponseToApp(JNIEnv *env, jclass cls, jint a0) {
    Call c; begin(&c, env, "native_NativeLib_SendNotificationsResponseToApp");
    arg_int(&c, a0);
    end(&c);
}
JNIEXPORT void JNICALL Java_com_ixtenix_talkingtomcamp_NativeLib_native_1NativeLib_1Firebase_1SendEventToApp(JNIEnv *env, jclass cls, jint a0, jint a1, jstring a2, jbyteArray a3, jint a4) {
    Call c; begin(&c, env, "native_NativeLib_Firebase_SendEventToApp");
    arg_int(&c, a0);
    arg_int(&c, a1);
    arg_string(&c, a2);
    arg_bytes(&c, a3);
    arg_int(&c, a4);
    end(&c);
}
JNIEXPORT void JNICALL Java_com_ixtenix_talkingtomcamp_NativeLib_native_1NativeLib_1Firebase_1LoggedIn(JNIEnv *env, jclass cls, jboolean a0) {
    Call c; begin(&c, env, "native_NativeLib_Firebase_LoggedIn");
    arg_bool(&c, a0);
    end(&c);
}
JNIEXPORT void JNICALL Java_com_ixtenix_talkingtomcamp_NativeLib_native_1NativeLib_1IAP_1SendEventToApp(JNIEnv *env, jclass cls, jint a0, jstring a1) {
    Call c; begin(&c, env, "native_NativeLib_IAP_SendEventToApp");
    arg_int(&c, a0);
    arg_string(&c, a1);
    end(&c);
}
