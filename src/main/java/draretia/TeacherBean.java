/*
 * Teacher entity bean with a container-managed id, name and course collection. Courses are
 * returned as CourseDetails copies of the relationship. Students are found through two select
 * queries, one for all students of this teacher and one for the students of a single course, and
 * both are returned as StudentDetails copies. The course-editing methods change the live
 * relationship collection.
 */
package draretia;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;

import util.CourseDetails;
import util.StudentDetails;

public abstract class TeacherBean implements EntityBean
{
    /**
     * The container sets this, and both student queries use it to pass this bean's own local
     * reference.
     */
    private EntityContext context;

    // access methods

    // primary key field
    public abstract String getId();
    public abstract void setId(String id);

    // cmp fields
    public abstract String getName();
    public abstract void setName(String name);

    // cmr fields
    public abstract Collection getCourses();
    public abstract void setCourses(Collection courses);

    // ejb selectors
    public abstract Collection ejbSelectStudents(LocalTeacher teacher)
        throws FinderException;
    /**
     * Takes both the teacher and a course, which lets getStudentsByCourse narrow the students to
     * one course of this teacher.
     */
    public abstract Collection ejbSelectStudentsByCourse(LocalTeacher teacher,
                                                         LocalCourse course)
        throws FinderException;

    // business methods

    public ArrayList getCoursesOfTeacher() {
        return copyCourses(getCourses());
    }

    public ArrayList getStudentsOfTeacher() {
        try {
            return copyStudents(ejbSelectStudents(
                    (LocalTeacher)context.getEJBLocalObject()));
        } catch (FinderException e) {
            throw new EJBException(e.getMessage());
        }
    }

    public ArrayList getStudentsByCourse(LocalCourse course) {
        try {
            // A FinderException from the query is rethrown as an EJBException holding only the
            // message, as in getStudentsOfTeacher.
            return copyStudents(ejbSelectStudentsByCourse(
                    (LocalTeacher)context.getEJBLocalObject(),
                    course));
        } catch (FinderException e) {
            throw new EJBException(e.getMessage());
        }
    }

    public void addCourse(LocalCourse course) {
        // getCourses returns the container-managed relationship, so adding, removing or clearing
        // here changes the stored course links.
        Collection courses = getCourses();
        courses.add(course);
    }

    public void dropCourse(LocalCourse course) {
        Collection courses = getCourses();
        courses.remove(course);
    }

    public void dropAllCourses() {
        Collection courses = getCourses();
        courses.clear();
    }

    // create methods

    public String ejbCreate(String id, String name)
            throws CreateException {
        setId(id);
        setName(name);
        // Null is the required return under container-managed persistence, because the key is
        // taken from the id set above.
        return null;
    }

    public void ejbPostCreate(String id, String name)
            throws CreateException {
    }

    // EntityBean implementation

    public void setEntityContext(EntityContext context) {
        this.context = context;
    }

    public void unsetEntityContext() {
        context = null;
    }

    public void ejbActivate() {
    }

    public void ejbPassivate() {
    }

    public void ejbLoad() {
    }

    public void ejbStore() {
    }

    public void ejbRemove() {
    }

    // private methods

    private ArrayList copyCourses(Collection source) {
        ArrayList copy = new ArrayList();

        for (Iterator iterator = source.iterator(); iterator.hasNext();) {
            LocalCourse course = (LocalCourse)iterator.next();

            CourseDetails detail = new CourseDetails
                (course.getId(),
                 course.getName());

            copy.add(detail);
        }

        return copy;
    }

    private ArrayList copyStudents(Collection source) {
        // Builds one StudentDetails of id, name and age per student, in the query result's
        // iteration order. An empty result yields an empty list.
        ArrayList copy = new ArrayList();

        for (Iterator iterator = source.iterator(); iterator.hasNext();) {
            LocalStudent student = (LocalStudent)iterator.next();

            StudentDetails detail = new StudentDetails
                (student.getId(),
                 student.getName(),
                 student.getAge());

            copy.add(detail);
        }

        return copy;
    }

}
