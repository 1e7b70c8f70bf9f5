package draretia;

import java.util.ArrayList;

import javax.ejb.EJBLocalObject;

public interface LocalTeacher extends EJBLocalObject {

    // access methods

    // primary key field
    public String getId();

    // cmp fields
    public String getName();
    public void setName(String name);

    // cmr fields
    public ArrayList getCoursesOfTeacher(); // copy version of courses
    /**
     * Result comes from a select query and holds detail copies.
     */
    public ArrayList getStudentsOfTeacher(); // copy version of students
    /**
     * Restricted to students of the given course taught by this teacher.
     */
    public ArrayList getStudentsByCourse(LocalCourse course); // copy version of students

    // business methods
    public void addCourse(LocalCourse course);
    public void dropCourse(LocalCourse course);
    public void dropAllCourses();
}
