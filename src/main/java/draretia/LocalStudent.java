package draretia;

import java.util.ArrayList;

import javax.ejb.EJBLocalObject;

public interface LocalStudent extends EJBLocalObject {

    // access methods

    // primary key field
    public String getId();

    // cmp fields
    public String getName();
    public void setName(String name);
    public int getAge();
    public void setAge(int age);

    // cmr fields
    public ArrayList getCoursesOfStudent(); // copy version of courses
    /**
     * Detail copies from the ejbSelectTeachers query, not a relationship field.
     */
    public ArrayList getTeachers(); // copy version of teachers

    // business methods
    public void addCourse(LocalCourse course);
    public void dropCourse(LocalCourse course);
    public void dropAllCourses();
}
