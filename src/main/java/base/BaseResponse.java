package base;

import android.content.Context;

import api.ApiEndpoint;
import api.ApiError;
import api.StatusCode;
import network.ApiRequest;
import xi.BasePoint;

/**
 * Base of every API response. A parsed 2xx body is a success; ApiManager marks error responses
 * with setSuccess(false) and the error type. Only message and serverErrorMessage come from the
 * JSON here; the rest is set by the client and stays transient.
 */
public class BaseResponse extends BasePoint {

    private transient boolean success = true;
    private transient ApiRequest request;
    private transient ApiEndpoint endpoint;
    private transient ApiError apiErrorType;
    private transient StatusCode statusCode;
    private transient String responseString;
    private String serverErrorMessage;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public ApiRequest getRequest() {
        return request;
    }

    public void setRequest(ApiRequest request) {
        this.request = request;
    }

    public ApiEndpoint getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(ApiEndpoint endpoint) {
        this.endpoint = endpoint;
    }

    public ApiError getApiErrorType() {
        return apiErrorType;
    }

    public void setApiErrorType(ApiError apiErrorType) {
        this.apiErrorType = apiErrorType;
    }

    public StatusCode getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(StatusCode statusCode) {
        this.statusCode = statusCode;
    }

    /** The body text as received. */
    public String getResponseString() {
        return responseString;
    }

    public void setResponseString(String responseString) {
        this.responseString = responseString;
    }

    /** The server's own error text; the raw body when it could not be parsed. */
    public String getServerErrorMessage() {
        return serverErrorMessage;
    }

    public void setServerErrorMessage(String serverErrorMessage) {
        this.serverErrorMessage = serverErrorMessage;
    }

    public String getMessage() {
        return message;
    }

    public boolean isError() {
        return apiErrorType != null;
    }

    /** The server's text if it sent one, else the error type's own message. */
    public String getErrorMessage(Context context) {
        if (serverErrorMessage != null) {
            return serverErrorMessage;
        }
        if (message != null) {
            return message;
        }
        return context.getString((apiErrorType != null ? apiErrorType : ApiError.UNKNOWN).getMessageRes());
    }
}
