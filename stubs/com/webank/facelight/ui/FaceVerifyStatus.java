// Stand-in for the face verification SDK's verify modes (com.webank.facelight): the one FaceProve uses.
package com.webank.facelight.ui;

public class FaceVerifyStatus {
    public enum Mode { GRADE }
}
