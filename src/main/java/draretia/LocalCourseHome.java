/*
 * Local home for the course entity: it creates a course from an id and a name, finds one by key,
 * and returns collections of courses matched by name, student or teacher, or all of them.
 */
package draretia;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

public interface LocalCourseHome extends EJBLocalHome {

    public LocalCourse create(String id, String name)
            throws CreateException;

    public LocalCourse findByPrimaryKey(String id)
            throws FinderException;

    public java.util.Collection findByName(String name) throws FinderException;

    public Collection findByStudent(LocalStudent student) throws FinderException;

    public Collection findByTeacher(LocalTeacher teacher) throws FinderException;

    public Collection findAll() throws FinderException;

}
