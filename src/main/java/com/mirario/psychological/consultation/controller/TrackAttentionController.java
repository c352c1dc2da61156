package com.mirario.psychological.consultation.controller;

import io.swagger.annotations.Api;

import lombok.AllArgsConstructor;

import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.secure.annotation.PreAuth;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @说明 跟踪记录关注类型表 控制器
 */
@RestController
@RequestMapping("/trackattention")
@PreAuth("permissionAllV2()")
@AllArgsConstructor
@Api(value = "跟踪记录关注类型表", tags = "跟踪记录关注类型表接口")
public class TrackAttentionController extends BladeController implements IControllerCommon {
	
}
