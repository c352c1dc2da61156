/*
 * Registers a REST controller at /stuattention that holds only the injected attention type
 * service. The class-level PreAuth check applies to all of its endpoints, but the class declares
 * no handler methods of its own.
 */
package com.mirario.psychological.consultation.controller;

import com.mirario.psychological.consultation.service.IStuAttentionService;

import io.swagger.annotations.Api;

import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.secure.annotation.PreAuth;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 重点学生关注类型表控制层
 */
@RestController
@RequestMapping("/stuattention")
@PreAuth("permissionAllV2()")
@Api(value = "重点学生关注类型表", tags = "重点学生关注类型表接口")
public class StuAttentionController extends BladeController implements IControllerCommon {

    private IStuAttentionService stuAttentionService;

    /**
     * Spring injects the service through this constructor; no handler in the class calls it.
     */
    public StuAttentionController(final IStuAttentionService stuAttentionService) {
        this.stuAttentionService = stuAttentionService;
    }
}
