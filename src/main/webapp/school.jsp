<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- javabean.Draretia: ?command=<operation> with studentId, courseId, teacherId, name, age --%>
<jsp:useBean id="school" class="javabean.Draretia"/>
<jsp:setProperty name="school" property="*"/>
<%
  // setAge takes the text but getAge gives an int, so age is no bean property that setProperty sets
  if (request.getParameter("age") != null) school.setAge(request.getParameter("age"));
  String command = school.getCommand();
  String studentId = school.getStudentId(), courseId = school.getCourseId(), teacherId = school.getTeacherId();
  Object result = "OK";
  try {
    if ("createStudent".equals(command)) school.createStudent(studentId, school.getName(), school.getAge());
    else if ("createCourse".equals(command)) school.createCourse(courseId, school.getName());
    else if ("createTeacher".equals(command)) school.createTeacher(teacherId, school.getName());
    else if ("addCourseOfStudent".equals(command)) school.addCourseOfStudent(studentId, courseId);
    else if ("addCourseOfTeacher".equals(command)) school.addCourseOfTeacher(teacherId, courseId);
    else if ("updateStudent".equals(command)) school.updateStudent(studentId, school.getName(), school.getAge());
    else if ("updateCourse".equals(command)) school.updateCourse(courseId, school.getName());
    else if ("updateTeacher".equals(command)) school.updateTeacher(teacherId, school.getName());
    else if ("removeStudent".equals(command)) school.removeStudent(studentId);
    else if ("removeCourse".equals(command)) school.removeCourse(courseId);
    else if ("removeTeacher".equals(command)) school.removeTeacher(teacherId);
    else if ("removeAllStudents".equals(command)) school.removeAllStudents();
    else if ("removeAllCourses".equals(command)) school.removeAllCourses();
    else if ("removeAllTeachers".equals(command)) school.removeAllTeachers();
    else if ("dropCourseOfStudent".equals(command)) school.dropCourseOfStudent(studentId, courseId);
    else if ("dropTeacherOfCourse".equals(command)) school.dropTeacherOfCourse(courseId);
    else if ("dropCourseOfTeacher".equals(command)) school.dropCourseOfTeacher(teacherId, courseId);
    else if ("dropAllCoursesOfStudent".equals(command)) school.dropAllCoursesOfStudent(studentId);
    else if ("dropAllCoursesOfTeacher".equals(command)) school.dropAllCoursesOfTeacher(teacherId);
    else if ("getStudent".equals(command)) result = school.getStudent(studentId);
    else if ("getCourse".equals(command)) result = school.getCourse(courseId);
    else if ("getTeacher".equals(command)) result = school.getTeacher(teacherId);
    else if ("getAllStudents".equals(command)) result = school.getAllStudents();
    else if ("getAllCourses".equals(command)) result = school.getAllCourses();
    else if ("getAllTeachers".equals(command)) result = school.getAllTeachers();
    else if ("getCoursesOfStudent".equals(command)) result = school.getCoursesOfStudent(studentId);
    else if ("getTeachersOfStudent".equals(command)) result = school.getTeachersOfStudent(studentId);
    else if ("getStudentsOfCourse".equals(command)) result = school.getStudentsOfCourse(courseId);
    else if ("getTeacherOfCourse".equals(command)) result = school.getTeacherOfCourse(courseId);
    else if ("getCoursesOfTeacher".equals(command)) result = school.getCoursesOfTeacher(teacherId);
    else if ("getStudentsOfTeacher".equals(command)) result = school.getStudentsOfTeacher(teacherId);
    else if ("getStudentsOfTeacherByCourse".equals(command)) result = school.getStudentsOfTeacherByCourse(teacherId, courseId);
    else result = "unknown command: " + command;
  } catch (Exception e) {
    result = e.getMessage();
  }
%>
<html><body><c:out value="<%= result %>"/></body></html>
