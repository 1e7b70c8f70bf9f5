package draretia;

import java.util.ArrayList;

import javax.ejb.EJBLocalObject;

public interface LocalCourse extends EJBLocalObject {

    // access methods

    // primary key field
    public String getId();

    // cmp fields
    public String getName();
    public void setName(String name);

    // cmr fields
    public ArrayList getStudentsOfCourse(); // copy version of students
    public LocalTeacher getTeacher();
    public void setTeacher(LocalTeacher teacher);

    // business methods
    public void setTeacher(String teacherId);

}
