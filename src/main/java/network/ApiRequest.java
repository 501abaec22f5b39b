package network;

import java.util.HashMap;
import java.util.Map;

import api.ApiEndpoint;
import api.CacheDuration;
import api.RefreshPolicy;
import config.ApiConfig;
import xi.BasePoint;

/**
 * Base of every API request. A subclass's own fields are the request's parameters (placed by
 * VolleyRequest after their @ParamAnnotation); everything declared here is transient, so it stays
 * out of the body, the query and toJson().
 */
public class ApiRequest extends BasePoint {

    private transient Map<String, String> headers;
    protected transient Map<String, String> customQueryParams;
    /** Null means the response is never cached. */
    protected transient RefreshPolicy cacheType;
    protected transient CacheDuration cacheDuration = CacheDuration.M_5;
    protected transient int timeoutDuration = 30000;
    /** The screen, layout or manager that alone gets the response; null means everyone. */
    private transient Object receiver;
    private transient boolean showProgressAllowed;
    public transient boolean showAutoServerErrorMessageAllowed = true;
    protected transient boolean showAutoServerSuccessMessageAllowed;
    public transient boolean autoGoBackAllowedWhenErrorReceived;

    /** The endpoint whose request type is this class. */
    public ApiEndpoint getApiEndpoint() {
        for (ApiEndpoint endpoint : ApiEndpoint.values()) {
            if (endpoint.getRequestType() == getClass()) {
                return endpoint;
            }
        }
        return null;
    }

    public String getUrl() {
        return ApiConfig.INSTANCE.getBaseUrl() + getApiEndpoint().getPath();
    }

    /** Created on first use, also after the request was deserialized. */
    public Map<String, String> getHeaders() {
        if (headers == null) {
            headers = new HashMap<>();
        }
        return headers;
    }

    public Map<String, String> getCustomQueryParams() {
        return customQueryParams;
    }

    public RefreshPolicy getCacheType() {
        return cacheType;
    }

    public CacheDuration getCacheDuration() {
        return cacheDuration;
    }

    /** Socket timeout in milliseconds. */
    public int getTimeoutDuration() {
        return timeoutDuration;
    }

    public Object getReceiver() {
        return receiver;
    }

    public void setReceiver(Object receiver) {
        this.receiver = receiver;
    }

    public boolean isShowProgressAllowed() {
        return showProgressAllowed;
    }

    public void setShowProgressAllowed(boolean showProgressAllowed) {
        this.showProgressAllowed = showProgressAllowed;
    }

    public boolean isShowAutoServerErrorMessageAllowed() {
        return showAutoServerErrorMessageAllowed;
    }

    public void setShowAutoServerErrorMessageAllowed(boolean showAutoServerErrorMessageAllowed) {
        this.showAutoServerErrorMessageAllowed = showAutoServerErrorMessageAllowed;
    }

    public boolean isShowAutoServerSuccessMessageAllowed() {
        return showAutoServerSuccessMessageAllowed;
    }

    public boolean isAutoGoBackAllowedWhenErrorReceived() {
        return autoGoBackAllowedWhenErrorReceived;
    }

    public void setAutoGoBackAllowedWhenErrorReceived(boolean autoGoBackAllowedWhenErrorReceived) {
        this.autoGoBackAllowedWhenErrorReceived = autoGoBackAllowedWhenErrorReceived;
    }

    @Override
    public String toString() {
        return toJson();
    }
}
