// Stand-in for the face verification SDK's error (com.webank.facelight, a sign-in service with a camera):
// the domain and description FaceProve reads.
package com.webank.facelight.contants;

public class WbFaceError {
    private final String domain;
    private final String desc;

    public WbFaceError(String domain, String desc) {
        this.domain = domain;
        this.desc = desc;
    }

    public String getDomain() {
        return domain;
    }

    public String getDesc() {
        return desc;
    }
}
