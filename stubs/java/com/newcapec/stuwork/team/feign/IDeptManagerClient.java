package com.newcapec.stuwork.team.feign;

import org.springblade.core.tool.api.R;
import org.springblade.system.entity.Dept;

import java.util.List;

/**
 * Stand-in for the student-work team client: the departments that the signed-in dept manager manages.
 */
public interface IDeptManagerClient {

	R<List<Dept>> getDeptByDeptManger();
}
