/*
 * Wraps three local entity homes, for students, courses and teachers, which the constructor looks
 * up once; the methods then create, link, update, remove and read those entities. Setters hold
 * form input: they trim ids and the command and turn blank values into null, while age is kept as
 * a string that getAge parses. Each command method finds entities by primary key and then calls
 * the entity's own property or relationship method. Any failure, including a failed find, is
 * rethrown as an EJBException that keeps only the message. Read methods return either the lists
 * the entities build themselves or detail objects copied from the entities.
 */
package javabean;

import draretia.LocalCourse;
import draretia.LocalCourseHome;
import draretia.LocalStudent;
import draretia.LocalStudentHome;
import draretia.LocalTeacher;
import draretia.LocalTeacherHome;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.ejb.EJBException;
import javax.naming.Context;
import javax.naming.InitialContext;

import util.CourseDetails;
import util.StudentDetails;
import util.TeacherDetails;

public class Draretia{

  private String studentId;
  private String courseId;
  private String teacherId;
  private String name;
  private String age;
  private String command;
  private LocalStudentHome studentHome;
  private LocalCourseHome courseHome;
  private LocalTeacherHome teacherHome;

/**
 * If any of the three lookups fails, construction fails; the homes are never partly set up for
 * later use.
 */
public Draretia(){
  try{
  Context ctx = new InitialContext();
  studentHome =(LocalStudentHome)
  ctx.lookup("java:comp/env/ejb/Student");
  courseHome =(LocalCourseHome)
  ctx.lookup("java:comp/env/ejb/Course");
  teacherHome =(LocalTeacherHome)
  ctx.lookup("java:comp/env/ejb/Teacher");
  }catch(Exception e){
       throw new EJBException(e.getMessage());
      }
    }

public void setStudentId(String id){
  // trim is called on the argument, so passing null throws a NullPointerException; a string that
  // is only spaces is stored as null, not as an empty string.
  this.studentId = id.trim();
  if(this.studentId.length() == 0){
     this.studentId=null;
  }
}

public String getStudentId(){
  return studentId;
}

public void setCourseId(String id){
  this.courseId = id.trim();
  if(this.courseId.length() == 0){
    this.courseId=null;
  }
}

public String getCourseId(){
  return courseId;
}

public void setTeacherId(String id){
  this.teacherId = id.trim();
  if(this.teacherId.length() == 0){
    this.teacherId=null;
  }
}

public String getTeacherId(){
  return teacherId;
}

public void setName(String name){
  // Unlike the id setters, a blank name stays an empty string; getName also maps a never-set null
  // name to "".
  this.name = name.trim();
}

public String getName(){
  return (name==null)?"":name;
}

public void setAge(String age){
  // A blank age is stored as "0", so getAge gives 0 for it without going through the exception
  // path.
  this.age = age.trim();
  if(this.age.length() == 0){
     this.age="0";
  }
}

/**
 * Parses the stored text: for example, an input of " 42 " was trimmed to "42" and gives 42, while
 * "abc", or an age that was never set (null), makes parseInt throw, and the result stays 0.
 */
public int getAge(){
  int age =0;
  try{
  age = Integer.parseInt(this.age);
  }catch(Exception e){
      // do nothing
  }
  return age;
}

public void setCommand(String command){
  this.command = command.trim();
  if(this.command.length() == 0){
     this.command=null;
  }
}

public String getCommand(){
  return command;
}

//create commands
public void createStudent(String studentId, String name, int age){
  try{
    studentHome.create(studentId, name, age);
  }catch(Exception e){
       throw new EJBException(e.getMessage());
     }
}

public void createCourse(String courseId, String name){
  try{
    courseHome.create(courseId, name);
  }catch(Exception e){
      throw new EJBException(e.getMessage());
    }
}

public void createTeacher(String teacherId, String name){
  try{
    teacherHome.create(teacherId, name);
  }catch(Exception e){
      throw new EJBException(e.getMessage());
    }
}

//add commands
public void addCourseOfStudent(String studentId, String courseId){
  try{
    // Both finds run before the link is made, so an unknown student or course id fails the whole
    // call and no link is added.
    LocalStudent student = studentHome.findByPrimaryKey(studentId);
    LocalCourse course = courseHome.findByPrimaryKey(courseId);
    student.addCourse(course);
  }catch(Exception e){
      throw new EJBException(e.getMessage());
    }
}

public void addCourseOfTeacher(String teacherId, String courseId){
  try{
    LocalTeacher teacher = teacherHome.findByPrimaryKey(teacherId);
    LocalCourse course = courseHome.findByPrimaryKey(courseId);
    // The teacher link is set from the course side, so giving a course a new teacher replaces its
    // earlier one.
    course.setTeacher(teacher);
  }catch(Exception e){
      throw new EJBException(e.getMessage());
    }
}

//update commands
public void updateStudent(String studentId, String name, int age){
  try{
    // setName runs before setAge, so if setAge fails the new name may already have been applied to
    // the entity.
    LocalStudent student = studentHome.findByPrimaryKey(studentId);
    student.setName(name);
    student.setAge(age);
  }catch(Exception e){
    throw new EJBException(e.getMessage());
    }
}
public void updateCourse(String courseId, String name){
  try{
    LocalCourse course = courseHome.findByPrimaryKey(courseId);
    course.setName(name);
  }catch(Exception e){
      throw new EJBException(e.getMessage());
    }
}

public void updateTeacher(String teacherId, String name){
  try{
    LocalTeacher teacher = teacherHome.findByPrimaryKey(teacherId);
    teacher.setName(name);
  }catch(Exception e){
      throw new EJBException(e.getMessage());
    }
}
//remove commands
public void removeStudent(String studentId){
  try{
    LocalStudent student =studentHome.findByPrimaryKey(studentId);
    student.remove();
  }catch(Exception e){
        throw new EJBException(e.getMessage());
     }
  }

public void removeCourse(String courseId){
  try{
    LocalCourse course =courseHome.findByPrimaryKey(courseId);
    course.remove();
  }catch(Exception e){
        throw new EJBException(e.getMessage());
     }
  }

public void removeTeacher(String teacherId){
  try{
    LocalTeacher teacher =teacherHome.findByPrimaryKey(teacherId);
    teacher.remove();
  }catch(Exception e){
        throw new EJBException(e.getMessage());
     }
  }

public void removeAllStudents(){
  try{
    // Each entity from findAll is removed in turn; a failure stops the loop at that entity and is
    // rethrown, and any entities not yet reached are left in place.
    Collection students = studentHome.findAll();
    for(Iterator it = students.iterator(); it.hasNext();){
        LocalStudent s = (LocalStudent) it.next();
        s.remove();
      }
    }catch(Exception e){
        throw new EJBException(e.getMessage());
    }
  }


public void removeAllCourses(){
  try{
    Collection courses = courseHome.findAll();
    for(Iterator it = courses.iterator(); it.hasNext();){
      LocalCourse c = (LocalCourse) it.next();
      c.remove();
    }
  }catch(Exception e){
    throw new EJBException(e.getMessage());
  }
}


public void removeAllTeachers(){
  try{
    Collection teachers = teacherHome.findAll();
    for(Iterator it = teachers.iterator(); it.hasNext();){
      LocalTeacher t = (LocalTeacher) it.next();
      t.remove();
    }
  }catch(Exception e){
      throw new EJBException(e.getMessage());
    }
  }

//drop commands
public void dropCourseOfStudent(String studentId,
                                String courseId){
  try{
    LocalStudent student = studentHome.findByPrimaryKey(studentId);
    LocalCourse course = courseHome.findByPrimaryKey(courseId);
    student.dropCourse(course);
  }catch(Exception e){
      throw new EJBException(e.getMessage());
    }
}

public void dropTeacherOfCourse(String courseId){
  try{
    LocalCourse course = courseHome.findByPrimaryKey(courseId);
    // The cast gives the null argument the static type LocalTeacher, which clears the course's
    // teacher link.
    course.setTeacher((LocalTeacher)null);
  }catch(Exception e){
      throw new EJBException(e.getMessage());
    }
}

public void dropCourseOfTeacher( String teacherId,
                                 String courseId){
  try{
    LocalTeacher teacher = teacherHome.findByPrimaryKey(teacherId);
    LocalCourse course = courseHome.findByPrimaryKey(courseId);
    teacher.dropCourse(course);
  }catch(Exception e){
      throw new EJBException(e.getMessage());
    }
}

/**
 * Clears the student's course links through the entity; the courses themselves are not removed.
 */
public void dropAllCoursesOfStudent(String studentId){
  try{
    LocalStudent student = studentHome.findByPrimaryKey(studentId);
    student.dropAllCourses();
  }catch(Exception e){
      throw new EJBException(e.getMessage());
    }
}

public void dropAllCoursesOfTeacher(String teacherId){
  try{
    LocalTeacher teacher = teacherHome.findByPrimaryKey(teacherId);
    teacher.dropAllCourses();
  }catch(Exception e){
      throw new EJBException(e.getMessage());
    }
}



//return a JavaBean
public StudentDetails getStudent(String studentId){
  // The returned details reuse the studentId argument rather than reading the id back from the
  // entity.
  LocalStudent student = null;
  try{
      student = studentHome.findByPrimaryKey(studentId);
      return new StudentDetails(studentId,
                            student.getName(),
			    student.getAge());
  }catch(Exception e){
    throw new EJBException(e.getMessage());
  }

}

public CourseDetails getCourse(String courseId){
  LocalCourse course = null;
  try{
      course = courseHome.findByPrimaryKey(courseId);
      return new CourseDetails(courseId, course.getName());
  }catch(Exception e){
    throw new EJBException(e.getMessage());
  }
}

public TeacherDetails getTeacher(String teacherId){
  LocalTeacher teacher = null;
  try{
      teacher = teacherHome.findByPrimaryKey(teacherId);
      return new TeacherDetails(teacherId, teacher.getName());
  }catch(Exception e){
    throw new EJBException(e.getMessage());
  }
}

//get all students/course/teacher as ArrayList commands
public ArrayList getAllStudents(){
  Collection students = null;
  try{
    // Only findAll is inside the try; copying is done outside it, so an exception thrown while
    // reading entity fields in copyStudents propagates as it is, unwrapped.
    students = studentHome.findAll();
  }catch(Exception e){
    throw new EJBException(e.getMessage());
  }
  return copyStudents(students);
}

public ArrayList getAllCourses(){
  Collection courses = null;
  try{
    courses = courseHome.findAll();
  }catch(Exception e){
    throw new EJBException(e.getMessage());
  }
  return copyCourses(courses);
}


public ArrayList getAllTeachers(){
  Collection teachers = null;
  try{
    teachers = teacherHome.findAll();
  }catch(Exception e){
    throw new EJBException(e.getMessage());
  }
  return copyTeachers(teachers);
}


public ArrayList getCoursesOfStudent(String studentId){
  try{
      LocalStudent student = studentHome.findByPrimaryKey(studentId);
      // Returns the list built by the entity without copying it again.
      return student.getCoursesOfStudent();
  }catch(Exception e){
    throw new EJBException(e.getMessage());
  }
}

public ArrayList getTeachersOfStudent(String studentId){
   try{
    LocalStudent student = studentHome.findByPrimaryKey(studentId);
    return student.getTeachers();
  }catch(Exception e){
    throw new EJBException(e.getMessage());
  }
}

public ArrayList getStudentsOfCourse(String courseId){
   try{
    LocalCourse course = courseHome.findByPrimaryKey(courseId);
    return course.getStudentsOfCourse();
  }catch(Exception e){
    throw new EJBException(e.getMessage());
  }
}

/**
 * Returns null when the course has no teacher; an unknown course id throws an EJBException
 * instead.
 */
public TeacherDetails getTeacherOfCourse(String courseId){
  LocalTeacher t = null;
  TeacherDetails td = null;
  try{
    LocalCourse course= courseHome.findByPrimaryKey(courseId);
    t = course.getTeacher();
    if(t != null){
       td = new TeacherDetails(t.getId(), t.getName());
    }
    return td;
  }catch(Exception e){
    throw new EJBException(e.getMessage());
  }
}

public ArrayList getCoursesOfTeacher(String teacherId){
  try{
    LocalTeacher teacher = teacherHome.findByPrimaryKey(teacherId);
    return teacher.getCoursesOfTeacher();
  }catch(Exception e){
    throw new EJBException(e.getMessage());
  }
}

public ArrayList getStudentsOfTeacher(String teacherId){
  try{
    LocalTeacher teacher= teacherHome.findByPrimaryKey(teacherId);
    return teacher.getStudentsOfTeacher();
  }catch(Exception e){
    throw new EJBException(e.getMessage());
  }
}

/**
 * Both ids must exist; the teacher entity filters its students down to the given course.
 */
public ArrayList getStudentsOfTeacherByCourse(String teacherId, String courseId){
  try{
    LocalTeacher teacher= teacherHome.findByPrimaryKey(teacherId);
    LocalCourse course =courseHome.findByPrimaryKey(courseId);
    return teacher.getStudentsByCourse(course);
  }catch(Exception e){
    throw new EJBException(e.getMessage());
  }
}

//convert LocalStudent entities to StudentDetails in a list
private ArrayList copyStudents(Collection students){
  ArrayList result = new ArrayList();
  for(Iterator it =students.iterator(); it.hasNext(); ){
    LocalStudent student = (LocalStudent)it.next();
    result.add(new StudentDetails(student.getId(),
			  student.getName(),
			  student.getAge()));
  }
  return result;
}

/**
 * Works like copyStudents, but copies only the id and name of each course.
 */
private ArrayList copyCourses(Collection courses){
  ArrayList result = new ArrayList();
  for(Iterator it =courses.iterator(); it.hasNext(); ){
    LocalCourse course = (LocalCourse)it.next();
    result.add(new CourseDetails(course.getId(),
                                 course.getName()));
  }
  return result;
}

/**
 * Works like copyStudents, but copies only the id and name of each teacher.
 */
private ArrayList copyTeachers(Collection teachers){
  ArrayList result = new ArrayList();
  for(Iterator it = teachers.iterator(); it.hasNext(); ){
    LocalTeacher teacher = (LocalTeacher)it.next();
    result.add(new TeacherDetails(teacher.getId(),
                                  teacher.getName()));
  }
  return result;
}
}
