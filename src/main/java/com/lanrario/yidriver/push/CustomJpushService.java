/*
 * Subclasses the JPush common service and overrides nothing, so all behaviour is inherited.
 */
package com.lanrario.yidriver.push;

import cn.jpush.android.service.JCommonService;

public class CustomJpushService extends JCommonService {

}
