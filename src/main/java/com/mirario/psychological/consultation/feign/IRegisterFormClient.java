package com.mirario.psychological.consultation.feign;

import com.mirario.psychological.consultation.vo.RegisterFormProblematicalStudentsListVO;

import org.springblade.core.tool.api.R;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * @PackageName: com.mirario.psychological.consultation.feign
 * @ClassName: IRegisterFormClient
 */
@FeignClient(
        value = "mirario-psychological-consultation"
)
public interface IRegisterFormClient {

    /**
     * Resolved against the mirario-psychological-consultation service; the provider must expose
     * a GET endpoint at exactly this path that reads studentId as a query parameter.
     */
    String REGFORM_DETAIL = "/selectRegisterFormsForProblematicalStudents";
    /**
     * 通过学生Id获取登记表详情
     * @param studentId
     * @return
     */
    @GetMapping(REGFORM_DETAIL)
    R<RegisterFormProblematicalStudentsListVO> selectRegisterFormsForProblematicalStudentsByStudentId(@RequestParam("studentId") Long studentId);


}
