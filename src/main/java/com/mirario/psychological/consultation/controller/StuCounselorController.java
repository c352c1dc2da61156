/*
 * Registers a REST controller at /stucounselor that holds only the injected counselor information
 * service. The class-level PreAuth check applies to all of its endpoints, but the class declares
 * no handler methods of its own.
 */
package com.mirario.psychological.consultation.controller;

import com.mirario.psychological.consultation.service.IStuCounselorService;

import io.swagger.annotations.Api;

import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.secure.annotation.PreAuth;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 重点学生-咨询师信息表控制层
 */
@RestController
@RequestMapping("/stucounselor")
@PreAuth("permissionAllV2()")
@Api(value = "重点学生-咨询师信息表", tags = "重点学生-咨询师信息表接口")
public class StuCounselorController extends BladeController implements IControllerCommon {

    private IStuCounselorService stuCounselorService;

    /**
     * Spring injects the service through this constructor; no handler in the class calls it.
     */
    public StuCounselorController(final IStuCounselorService stuCounselorService) {
        this.stuCounselorService = stuCounselorService;
    }

}
