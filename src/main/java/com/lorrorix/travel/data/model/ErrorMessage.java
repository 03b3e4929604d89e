package com.lorrorix.travel.data.model;

import java.util.List;

/**
 * Error body of a 4xx response, read with Gson: the error code and the detailed messages.
 */
public class ErrorMessage {
    public String error;
    public List<String> errors;
}
