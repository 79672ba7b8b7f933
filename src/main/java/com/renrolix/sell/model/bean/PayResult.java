package com.renrolix.sell.model.bean;

import java.util.Map;

public class PayResult {

    private String result;
    private String resultStatus;
    private String memo;

    public String getResult() {
        return result;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    /**
     * Reads the "resultStatus", "result" and "memo" entries of the map the pay SDK returns; a null map
     * leaves all three null.
     */
    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }
}
