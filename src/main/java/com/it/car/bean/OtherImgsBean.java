/*
 * Carries two image fields, HonorCert and WorkScene, on top of BaseBean; the setters assign the
 * capitalized fields directly without this.
 */
package com.it.car.bean;

public class OtherImgsBean extends BaseBean{
    private String HonorCert;
    private String WorkScene;

    public String getHonorCert() {
        return HonorCert;
    }

    public void setHonorCert(String honorCert) {
        HonorCert = honorCert;
    }

    public String getWorkScene() {
        return WorkScene;
    }

    public void setWorkScene(String workScene) {
        WorkScene = workScene;
    }
}
