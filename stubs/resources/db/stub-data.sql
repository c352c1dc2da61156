-- Sample rows for the stand-in outside tables of stub-schema.sql (re-runnable: INSERT IGNORE).
-- Ids: roles 1..7, campuses 1..2, depts 1..2, majors 101..102, classes 201..203,
-- teachers 1001..1006, students 2001..2005, admin user 1.

-- Roles
INSERT IGNORE INTO blade_role (ID, ROLE_NAME, ROLE_ALIAS, IS_DELETED) VALUES
(1, '超级管理员', 'administrator', 0),
(2, '咨询师管理员', 'counselor_admin', 0),
(3, '心理咨询师', 'psychology_teacher', 0),
(4, '学生', 'student', 0),
(5, '辅导员', 'tutor', 0),
(6, '学院管理员', 'dept_manager', 0),
(7, '学工处管理员', 'student_worker', 0);

-- Campuses
INSERT IGNORE INTO base_campus (ID, AREA_NAME, IS_DELETED) VALUES
(1, '东校区', 0),
(2, '西校区', 0);

-- Departments
INSERT IGNORE INTO blade_dept (ID, PARENT_ID, DEPT_NAME, IS_DELETED) VALUES
(1, 0, '信息工程学院', 0),
(2, 0, '经济管理学院', 0);

-- Majors
INSERT IGNORE INTO base_major (ID, MAJOR_NAME, DEPT_ID, IS_DELETED) VALUES
(101, '计算机科学与技术', 1, 0),
(102, '会计学', 2, 0);

-- Classes
INSERT IGNORE INTO base_class (ID, CLASS_NAME, MAJOR_ID, DEPT_ID, GRADE, IS_DELETED) VALUES
(201, '计科2301班', 101, 1, '2023', 0),
(202, '计科2302班', 101, 1, '2023', 0),
(203, '会计2201班', 102, 2, '2022', 0);

-- Teachers: counselor admin, 2 counselors, tutor, dept manager, student worker
INSERT IGNORE INTO base_teacher (ID, TEACHER_NO, TEACHER_NAME, SEX, DEPT_ID, PHONE, IS_DELETED) VALUES
(1001, 'T1001', '王建国', '1', 2, '13900001001', 0),
(1002, 'T1002', '李心怡', '2', 2, '13900001002', 0),
(1003, 'T1003', '陈思远', '1', 2, '13900001003', 0),
(1004, 'T1004', '刘晓燕', '2', 1, '13900001004', 0),
(1005, 'T1005', '赵志强', '1', 1, '13900001005', 0),
(1006, 'T1006', '孙丽华', '2', 1, '13900001006', 0);

-- Tutor 1004 tutors classes 201 and 202
INSERT IGNORE INTO base_class_teacher (ID, CLASS_ID, TEACHER_ID, IS_DELETED) VALUES
(1, 201, 1004, 0),
(2, 202, 1004, 0);

-- Dept manager 1005 manages dept 1
INSERT IGNORE INTO stuwork_dept_manager (ID, TEACHER_ID, DEPT_ID, IS_DELETED) VALUES
(1, 1005, 1, 0);

-- Students
INSERT IGNORE INTO base_student (ID, STUDENT_NO, STUDENT_NAME, SEX, DEPT_ID, MAJOR_ID, CLASS_ID, GRADE, PHONE, CAMPUS_ID, ROOM_NAME, BED_NAME, ID_CARD, IS_DELETED) VALUES
(2001, '2023010101', '张三', '1', 1, 101, 201, '2023', '13800002001', 1, '东1号楼101', '1', '410101200501010011', 0),
(2002, '2023010102', '李梅', '2', 1, 101, 201, '2023', '13800002002', 2, '西3号楼205', '2', '410101200502020022', 0),
(2003, '2023010201', '王五', '1', 1, 101, 202, '2023', '13800002003', 1, '东1号楼102', '3', '410101200503030033', 0),
(2004, '2022020101', '赵敏', '2', 2, 102, 203, '2022', '13800002004', 2, '西3号楼306', '1', '410101200404040044', 0),
(2005, '2022020102', '孙七', '1', 2, 102, 203, '2022', '13800002005', 1, '东2号楼201', '4', '410101200405050055', 0);

-- Photo of student 2001 (PHOTO_TYPE = blade_param student_photo_type)
INSERT IGNORE INTO base_student_photo (ID, STUDENT_ID, PHOTO_TYPE, PHOTO_URL, IS_DELETED) VALUES
(1, 2001, '1', '/upload/photo/2023010101.jpg', 0);

-- Users: ID = teacher/student ID, ACCOUNT = teacher/student number
INSERT IGNORE INTO blade_user (ID, TENANT_ID, ACCOUNT, NAME, REAL_NAME, ROLE_ID, DEPT_ID, IS_DELETED) VALUES
(1, '000000', 'admin', '管理员', '管理员', '1', '1', 0),
(1001, '000000', 'T1001', '王建国', '王建国', '2,3', '2', 0),
(1002, '000000', 'T1002', '李心怡', '李心怡', '3', '2', 0),
(1003, '000000', 'T1003', '陈思远', '陈思远', '3', '2', 0),
(1004, '000000', 'T1004', '刘晓燕', '刘晓燕', '5', '1', 0),
(1005, '000000', 'T1005', '赵志强', '赵志强', '6', '1', 0),
(1006, '000000', 'T1006', '孙丽华', '孙丽华', '7', '1', 0),
(2001, '000000', '2023010101', '张三', '张三', '4', '1', 0),
(2002, '000000', '2023010102', '李梅', '李梅', '4', '1', 0),
(2003, '000000', '2023010201', '王五', '王五', '4', '1', 0),
(2004, '000000', '2022020101', '赵敏', '赵敏', '4', '2', 0),
(2005, '000000', '2022020102', '孙七', '孙七', '4', '2', 0);

-- System dictionaries: header rows (PARENT_ID 0, DICT_KEY '-1') and their entries
INSERT IGNORE INTO blade_dict (ID, PARENT_ID, CODE, DICT_KEY, DICT_VALUE, SORT, IS_DELETED) VALUES
(100, 0, 'sex', '-1', '性别', 1, 0),
(101, 100, 'sex', '1', '男', 1, 0),
(102, 100, 'sex', '2', '女', 2, 0),
(200, 0, 'problematical_stu_attention_type', '-1', '重点学生关注类型', 2, 0),
(201, 200, 'problematical_stu_attention_type', '1', '心理问题', 1, 0),
(202, 200, 'problematical_stu_attention_type', '2', '学业困难', 2, 0),
(203, 200, 'problematical_stu_attention_type', '3', '家庭经济困难', 3, 0),
(204, 200, 'problematical_stu_attention_type', '4', '人际关系', 4, 0),
(300, 0, 'problematical_stu_attention_level', '-1', '重点学生关注等级', 3, 0),
(301, 300, 'problematical_stu_attention_level', '1', '一般关注', 1, 0),
(302, 300, 'problematical_stu_attention_level', '2', '重点关注', 2, 0),
(303, 300, 'problematical_stu_attention_level', '3', '特别关注', 3, 0),
(400, 0, 'problematical_stu_conversation_content_tpl', '-1', '谈话内容模板类别', 4, 0),
(401, 400, 'problematical_stu_conversation_content_tpl', '1', '日常谈心', 1, 0),
(402, 400, 'problematical_stu_conversation_content_tpl', '2', '学业辅导', 2, 0),
(403, 400, 'problematical_stu_conversation_content_tpl', '3', '危机干预', 3, 0),
(500, 0, 'psychological_consultation_problem_type', '-1', '心理问题类型', 5, 0),
(501, 500, 'psychological_consultation_problem_type', '1', '情绪问题', 1, 0),
(502, 500, 'psychological_consultation_problem_type', '2', '人际关系', 2, 0),
(503, 500, 'psychological_consultation_problem_type', '3', '学业压力', 3, 0),
(504, 500, 'psychological_consultation_problem_type', '4', '恋爱情感', 4, 0),
(600, 0, 'psychological_consultation_attention_level', '-1', '心理咨询关注级别', 6, 0),
(601, 600, 'psychological_consultation_attention_level', '1', '一般关注', 1, 0),
(602, 600, 'psychological_consultation_attention_level', '2', '重点关注', 2, 0),
(603, 600, 'psychological_consultation_attention_level', '3', '特别关注', 3, 0),
(700, 0, 'training_level', '-1', '培养层次', 7, 0),
(701, 700, 'training_level', '1', '专科', 1, 0),
(702, 700, 'training_level', '2', '本科', 2, 0),
(703, 700, 'training_level', '3', '硕士研究生', 3, 0),
(704, 700, 'training_level', '4', '博士研究生', 4, 0);

-- Business dictionaries: attention level colours (CONSULT_ATTENTION_LEVEL.COLOR_CODE = DICT_KEY)
INSERT IGNORE INTO blade_dict_biz (ID, PARENT_ID, CODE, DICT_KEY, DICT_VALUE, SORT, IS_DELETED) VALUES
(100, 0, 'consult-color', '-1', '关注等级颜色', 1, 0),
(101, 100, 'consult-color', 'green', '绿色', 1, 0),
(102, 100, 'consult-color', 'yellow', '黄色', 2, 0),
(103, 100, 'consult-color', 'orange', '橙色', 3, 0),
(104, 100, 'consult-color', 'red', '红色', 4, 0);

-- Parameters read via SysCache.getParamByKey
INSERT IGNORE INTO blade_param (ID, PARAM_KEY, PARAM_VALUE, IS_DELETED) VALUES
(1, 'student_photo_type', '1', 0);
