/*
 * Student entity bean with a container-managed id, name, age and course collection. Courses come
 * back as CourseDetails copies of the relationship. Teachers come back as TeacherDetails copies
 * from the ejbSelectTeachers query, which is run against this bean's own local reference.
 * addCourse, dropCourse and dropAllCourses edit the live relationship collection, so they change
 * stored enrolments rather than a copy.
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
import util.TeacherDetails;

public abstract class StudentBean implements EntityBean
{
    /**
     * The container sets this before business methods run, and getTeachers needs it to get this
     * bean's own local object.
     */
    private EntityContext context;

    // access methods

    // primary key field
    public abstract String getId();
    public abstract void setId(String id);

    // cmp fields
    public abstract String getName();
    public abstract void setName(String name);
    public abstract int getAge();
    public abstract void setAge(int age);

    // cmr fields
    public abstract Collection getCourses();
    public abstract void setCourses(Collection courses);

    // ejb selectors
    public abstract Collection ejbSelectTeachers(LocalStudent student)
        throws FinderException;

    // business methods

    public ArrayList getCoursesOfStudent() {
        return copyCourses(getCourses());
    }

    public ArrayList getTeachers() {
        try {
            // Passes this entity's own reference as the query argument. A FinderException becomes
            // an EJBException holding only its message.
            return copyTeachers(ejbSelectTeachers(
                    (LocalStudent)context.getEJBLocalObject()));
        } catch (FinderException e) {
            throw new EJBException(e.getMessage());
        }
    }

    public void addCourse(LocalCourse course) {
        // The collection from getCourses is container-managed, so adding to it writes the
        // relationship; the remove and clear calls below work the same way.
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

    public String ejbCreate(String id, String name, int age)
            throws CreateException {
        setId(id);
        setName(name);
        setAge(age);
        // Returns null because, under container-managed persistence, the primary key comes from
        // the id field set above.
        return null;
    }

    public void ejbPostCreate(String id, String name, int age)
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
        // Each course becomes a CourseDetails of id and name, in iteration order. An empty
        // collection yields an empty list.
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

    private ArrayList copyTeachers(Collection source) {
        ArrayList copy = new ArrayList();

        for (Iterator iterator = source.iterator(); iterator.hasNext();) {
            LocalTeacher teacher = (LocalTeacher)iterator.next();

            TeacherDetails detail = new TeacherDetails
                (teacher.getId(),
                 teacher.getName());

            copy.add(detail);
        }

        return copy;
    }

}
