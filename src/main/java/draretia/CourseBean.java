/*
 * Course entity bean whose id and name, plus its links to students and one teacher, are kept by
 * the container through abstract accessors. Callers read the students as detached StudentDetails
 * copies built by copyStudents. They can also attach a teacher by id, which is resolved through
 * the local teacher home in JNDI before the relationship setter is called.
 */
package draretia;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.naming.InitialContext;

import util.StudentDetails;

public abstract class CourseBean implements EntityBean
{
    private EntityContext context;

    // access methods

    // primary key field
    public abstract String getId();
    public abstract void setId(String id);

    // cmp fields
    public abstract String getName();
    public abstract void setName(String name);

    // cmr fields
    public abstract Collection getStudents();
    public abstract void setStudents(Collection students);
    public abstract LocalTeacher getTeacher();
    public abstract void setTeacher(LocalTeacher teacher);

    // business methods

    public ArrayList getStudentsOfCourse() {
        return copyStudents(getStudents());
    }

    /**
     * This overload takes an id, and the JNDI lookup and findByPrimaryKey run on every call. Any
     * failure, such as a finder exception for an unknown id, is rethrown as EJBException carrying
     * only the message.
     */
    public void setTeacher(String teacherId) {
        try {
            LocalTeacherHome teacherHome = (LocalTeacherHome)
                    new InitialContext().lookup("java:comp/env/ejb/LocalTeacher");
            LocalTeacher teacher = teacherHome.findByPrimaryKey(teacherId);
            // The argument is a LocalTeacher, not a String, so this call resolves to the abstract
            // relationship setter and does not recurse.
            setTeacher(teacher);
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        }
    }

    // create methods

    public String ejbCreate(String id, String name)
            throws CreateException {
        setId(id);
        setName(name);
        // Returns null because, with container-managed persistence, the container builds the
        // primary key from the id field set above.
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
    private ArrayList copyStudents(Collection source) {
        // Builds one StudentDetails of id, name and age per student, in iteration order. An empty
        // relationship yields an empty list.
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
